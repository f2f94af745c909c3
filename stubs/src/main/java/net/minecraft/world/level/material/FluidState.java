// Stand-in for the game's FluidState: the fluid a block holds, named by its tag, or none.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(TagKey<Fluid> fluid) {
    public boolean is(TagKey<Fluid> tag) {
        return tag.equals(fluid);
    }
}
