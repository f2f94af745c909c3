// Stand-in for the game's SoundEvents.
package net.minecraft.sounds;

public enum SoundEvents {
    LAVA_EXTINGUISH
}
