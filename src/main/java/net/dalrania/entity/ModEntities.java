/*
 * Creates and registers the five boat entity types in static fields, so registration happens when
 * the class is first initialized rather than inside registerModEntities. Each type pairs a
 * resource key under the dalrania namespace with a builder using the entity class constructor, the
 * MISC category, a 1.375 by 0.5625 box and a tracking range of 10. The same key is passed to both
 * build and Registry.register. Static initializers run top to bottom, so each key must be declared
 * above the type that uses it.
 */
package net.dalrania.entity;

import net.dalrania.DalraNiaMod;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntities {
    // Iron Boat
    public static final ResourceKey<EntityType<?>> IRON_BOAT_KEY =
            ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID, "iron_boat"));
    /**
     * Registry.register returns the built type, which is kept here so the client renderers and
     * other code can refer to it.
     */
    public static final EntityType<IronBoatEntity> IRON_BOAT = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            IRON_BOAT_KEY,
            EntityType.Builder.of(IronBoatEntity::new, MobCategory.MISC)
                    .sized(1.375f, 0.5625f)
                    .clientTrackingRange(10)
                    .build(IRON_BOAT_KEY)
    );

    // Ice Boat
    public static final ResourceKey<EntityType<?>> ICE_BOAT_KEY =
            ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID, "ice_boat"));
    public static final EntityType<IceBoatEntity> ICE_BOAT = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            ICE_BOAT_KEY,
            EntityType.Builder.of(IceBoatEntity::new, MobCategory.MISC)
                    .sized(1.375f, 0.5625f)
                    .clientTrackingRange(10)
                    .build(ICE_BOAT_KEY)
    );

    // Magma Boat
    public static final ResourceKey<EntityType<?>> MAGMA_BOAT_KEY =
            ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID, "magma_boat"));
    public static final EntityType<MagmaBoatEntity> MAGMA_BOAT = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            MAGMA_BOAT_KEY,
            EntityType.Builder.of(MagmaBoatEntity::new, MobCategory.MISC)
                    .sized(1.375f, 0.5625f)
                    .clientTrackingRange(10)
                    .build(MAGMA_BOAT_KEY)
    );

    // TNT Boat
    public static final ResourceKey<EntityType<?>> TNT_BOAT_KEY =
            ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID, "tnt_boat"));
    public static final EntityType<TNTBoatEntity> TNT_BOAT = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            TNT_BOAT_KEY,
            EntityType.Builder.of(TNTBoatEntity::new, MobCategory.MISC)
                    .sized(1.375f, 0.5625f)
                    .clientTrackingRange(10)
                    .build(TNT_BOAT_KEY)
    );

    // Feather Boat
    public static final ResourceKey<EntityType<?>> FEATHER_BOAT_KEY =
            ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID, "feather_boat"));
    public static final EntityType<FeatherBoatEntity> FEATHER_BOAT = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            FEATHER_BOAT_KEY,
            EntityType.Builder.of(FeatherBoatEntity::new, MobCategory.MISC)
                    .sized(1.375f, 0.5625f)
                    .clientTrackingRange(10)
                    .build(FEATHER_BOAT_KEY)
    );

    /**
     * Calling this method triggers the registrations above through class initialization; the body
     * itself only logs.
     */
    public static void registerModEntities() {
        DalraNiaMod.LOGGER.info("Registering Entities for " + DalraNiaMod.MOD_ID);
    }
}
