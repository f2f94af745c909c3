// Stand-in for the game's DamageSource.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.TagKey;

public record DamageSource(String type, Set<TagKey<DamageType>> tags) {
    /**
     * Tags come from the fixed set, not the damage type's data.
     */
    public boolean is(TagKey<DamageType> tag) {
        return tags.contains(tag);
    }
}
