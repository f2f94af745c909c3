// Stand-in for the game's DamageSources.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.DamageTypeTags;

/**
 * Tags here are fixed, while the game loads damage-type tags from data.
 */
public class DamageSources {
    public DamageSource flyIntoWall() {
        return new DamageSource("flyIntoWall", Set.of());
    }

    public DamageSource lava() {
        return new DamageSource("lava", Set.of(DamageTypeTags.IS_FIRE));
    }

    public DamageSource generic() {
        return new DamageSource("generic", Set.of());
    }
}
