// Stand-in for the game's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.tags.FluidTags;

public final class Blocks {
    /**
     * Non-fluid blocks get a null tag, where the game uses an empty fluid.
     */
    public static final Block AIR = new Block(null);
    public static final Block STONE = new Block(null);
    public static final Block WATER = new Block(FluidTags.WATER);
    public static final Block LAVA = new Block(FluidTags.LAVA);
}
