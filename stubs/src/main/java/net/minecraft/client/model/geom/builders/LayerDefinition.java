// Stand-in for the game's LayerDefinition: a model's mesh, which the stand-in leaves empty.
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
}
