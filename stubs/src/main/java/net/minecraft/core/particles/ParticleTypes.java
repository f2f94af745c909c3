// Stand-in for the game's ParticleTypes.
package net.minecraft.core.particles;

public enum ParticleTypes {
    CLOUD, FLAME, LAVA, SMOKE, ELECTRIC_SPARK, WHITE_ASH
}
