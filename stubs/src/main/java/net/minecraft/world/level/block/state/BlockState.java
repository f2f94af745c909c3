// Stand-in for the game's BlockState: one per block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final FluidState fluidState;

    public BlockState(FluidState fluidState) {
        this.fluidState = fluidState;
    }

    public FluidState getFluidState() {
        return fluidState;
    }
}
