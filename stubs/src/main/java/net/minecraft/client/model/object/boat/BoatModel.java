// Stand-in for the game's BoatModel.
package net.minecraft.client.model.object.boat;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class BoatModel {
    public static LayerDefinition createBoatModel() {
        // This mesh is empty here; the game's mesh holds the hull and paddles.
        return new LayerDefinition();
    }
}
