// Stand-in for the game's DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    /**
     * Unlike the game's TagKey, this key holds no registry, only an id.
     */
    public static final TagKey<DamageType> IS_FIRE = new TagKey<>(Identifier.withDefaultNamespace("is_fire"));
}
