/*
 * Boots the mod once through the stub game's entrypoint runner. It then checks what registration
 * wires up for each of the five boats: an entity type and a placing item under
 * dalrania:<kind>_boat, a fixed order at the end of the tools and utilities tab, and a renderer on
 * the boat's own model layer.
 */
package net.dalrania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;
import net.dalrania.entity.FeatherBoatEntity;
import net.dalrania.entity.IceBoatEntity;
import net.dalrania.entity.IronBoatEntity;
import net.dalrania.entity.MagmaBoatEntity;
import net.dalrania.entity.ModEntities;
import net.dalrania.entity.TNTBoatEntity;
import net.dalrania.item.ModItems;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the game starts it: once, since every start adds another tab listener. */
class StartTest {
    /**
     * Parallel to TYPES and to the class list in the first test: index i must name the same boat
     * in each list.
     */
    private static final List<String> KINDS = List.of("iron", "ice", "magma", "tnt", "feather");
    private static final List<EntityType<?>> TYPES = List.of(ModEntities.IRON_BOAT, ModEntities.ICE_BOAT,
            ModEntities.MAGMA_BOAT, ModEntities.TNT_BOAT, ModEntities.FEATHER_BOAT);

    @BeforeAll
    static void startTheGame() throws Exception {
        // Runs every main entrypoint listed in fabric.mod.json, then every client one, before any
        // test runs.
        Main.start();
    }

    @Test
    void eachBoatItemPlacesItsOwnRegisteredBoat() {
        List<Class<?>> classes = List.of(IronBoatEntity.class, IceBoatEntity.class, MagmaBoatEntity.class,
                TNTBoatEntity.class, FeatherBoatEntity.class);
        ServerLevel level = new ServerLevel();
        for (int i = 0; i < 5; i++) {
            // For i = 2 this is dalrania:magma_boat.
            Identifier id = Identifier.fromNamespaceAndPath("dalrania", KINDS.get(i) + "_boat");
            assertSame(TYPES.get(i), BuiltInRegistries.ENTITY_TYPE.getValue(id));
            // Throws ClassCastException if the item under this id is not a BoatItem.
            Boat boat = ((BoatItem) BuiltInRegistries.ITEM.getValue(id)).use(level, new Vec3(i, 64, 0));
            assertSame(classes.get(i), boat.getClass());
            // One boat is placed per pass into a single level, so entry i is the boat just placed.
            assertSame(boat, level.entities.get(i));
        }
    }

    @Test
    void toolsAndUtilitiesEndsWithTheFiveBoats() {
        List<Item> tab = Main.toolsAndUtilities();
        // A tab with fewer than five items makes subList throw instead of failing the assertion.
        assertEquals(List.of(ModItems.IRON_BOAT, ModItems.ICE_BOAT, ModItems.MAGMA_BOAT, ModItems.TNT_BOAT,
                ModItems.FEATHER_BOAT), tab.subList(tab.size() - 5, tab.size()));
    }

    @Test
    void eachBoatIsDrawnOnItsOwnLayer() {
        Map<EntityType<?>, EntityRenderer<?>> renderers = Main.renderers();
        for (int i = 0; i < 5; i++) {
            BoatRenderer renderer = (BoatRenderer) renderers.get(TYPES.get(i));
            // For iron the expected layer is dalrania:boat/iron with the part name main.
            assertEquals(new ModelLayerLocation(Identifier.fromNamespaceAndPath("dalrania", "boat/" + KINDS.get(i)),
                    "main"), renderer.layer);
        }
    }
}
