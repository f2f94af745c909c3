// Stand-in for the game's start, with the loader's part: it runs the entrypoints that fabric.mod.json names.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class Main {
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Tools & Utilities:");
        toolsAndUtilities().forEach(item -> System.out.println("  " + item));
        System.out.println("Entity renderers:");
        renderers().forEach((type, renderer) -> System.out.println("  " + type + " " + renderer));
    }

    /** Creates each main entrypoint and calls onInitialize, then each client one and onInitializeClient. */
    public static void start() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each entry must be a plain class-name string with a no-argument constructor, and a
        // missing main or client array throws here. Fabric Loader also accepts object entries with
        // an adapter and simply runs nothing for an absent kind.
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
    }

    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** The vanilla tab's contents: the stand-in has no vanilla items, so only what listeners add. */
    public static List<Item> toolsAndUtilities() {
        List<Item> items = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB,
                Identifier.withDefaultNamespace("tools_and_utilities"))).accept(items::add);
        return items;
    }

    public static Map<EntityType<?>, EntityRenderer<?>> renderers() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(ModelLayerRegistry.LAYERS);
        Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
        EntityRendererRegistry.PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        return renderers;
    }
}
