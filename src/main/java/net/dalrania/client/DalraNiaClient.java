/*
 * Client-side setup that gives each of the five boat entity types its own model layer and
 * renderer. Each layer location pairs a dalrania boat/<kind> path with the "main" layer name and
 * is built from the vanilla boat model geometry, so all five share one shape and differ only in
 * layer identity. onInitializeClient registers the layers first, then renderers whose factories
 * refer to the layers through these same constants.
 */
package net.dalrania.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.dalrania.DalraNiaMod;
import net.dalrania.entity.ModEntities;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.object.boat.BoatModel;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.resources.Identifier;

public class DalraNiaClient implements ClientModInitializer {
    /**
     * The layer id used both when the geometry is registered and when the renderer looks up its
     * model, so both sides must use this one constant.
     */
    public static final ModelLayerLocation IRON_BOAT_LAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID, "boat/iron"), "main");

    public static final ModelLayerLocation ICE_BOAT_LAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID, "boat/ice"), "main");

    public static final ModelLayerLocation MAGMA_BOAT_LAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID, "boat/magma"), "main");

    public static final ModelLayerLocation TNT_BOAT_LAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID, "boat/tnt"), "main");

    public static final ModelLayerLocation FEATHER_BOAT_LAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID, "boat/feather"), "main");

    @Override
    public void onInitializeClient() {
        DalraNiaMod.LOGGER.info("Initializing Client Renderers for Many Boats");

        // Register model layers
        ModelLayerRegistry.registerModelLayer(IRON_BOAT_LAYER, BoatModel::createBoatModel);
        // Each layer gets the same vanilla boat geometry factory; only the location differs
        // between the five calls.
        ModelLayerRegistry.registerModelLayer(ICE_BOAT_LAYER, BoatModel::createBoatModel);
        ModelLayerRegistry.registerModelLayer(MAGMA_BOAT_LAYER, BoatModel::createBoatModel);
        ModelLayerRegistry.registerModelLayer(TNT_BOAT_LAYER, BoatModel::createBoatModel);
        ModelLayerRegistry.registerModelLayer(FEATHER_BOAT_LAYER, BoatModel::createBoatModel);

        // Register entity renderers using standard BoatRenderer
        EntityRendererRegistry.register(ModEntities.IRON_BOAT, context -> new BoatRenderer(context, IRON_BOAT_LAYER));
        // The lambda is stored, not run here; the game calls it later with a renderer context, and
        // it captures the matching layer constant so the boat draws with that model.
        EntityRendererRegistry.register(ModEntities.ICE_BOAT, context -> new BoatRenderer(context, ICE_BOAT_LAYER));
        EntityRendererRegistry.register(ModEntities.MAGMA_BOAT, context -> new BoatRenderer(context, MAGMA_BOAT_LAYER));
        EntityRendererRegistry.register(ModEntities.TNT_BOAT, context -> new BoatRenderer(context, TNT_BOAT_LAYER));
        EntityRendererRegistry.register(ModEntities.FEATHER_BOAT, context -> new BoatRenderer(context, FEATHER_BOAT_LAYER));
    }
}
