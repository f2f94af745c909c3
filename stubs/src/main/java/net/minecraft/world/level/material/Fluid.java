// Stand-in for the game's Fluid: only a tag's type here.
package net.minecraft.world.level.material;

public class Fluid {
}
