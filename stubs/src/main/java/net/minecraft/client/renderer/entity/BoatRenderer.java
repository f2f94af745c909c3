// Stand-in for the game's BoatRenderer: it bakes its layer and keeps the texture named after it.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.vehicle.boat.Boat;

public class BoatRenderer extends EntityRenderer<Boat> {
    public final ModelLayerLocation layer;
    public final Identifier texture;

    public BoatRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        context.bakeLayer(layer);
        this.layer = layer;
        this.texture = Identifier.fromNamespaceAndPath(layer.model().namespace(),
                "textures/entity/" + layer.model().path() + ".png");
    }

    @Override
    public String toString() {
        return "BoatRenderer " + layer + " " + texture;
    }
}
