// Stand-in for the game's Block.
package net.minecraft.world.level.block;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class Block {
    private final BlockState defaultState;

    /** A fluid block names its fluid's tag; any other block gives null. */
    public Block(TagKey<Fluid> fluid) {
        this.defaultState = new BlockState(new FluidState(fluid));
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
