/*
 * Registers five boat items in the game's item registry and lists them in the vanilla tools and
 * utilities creative tab. Static field initializers create and register the items, so registration
 * happens when the class is first loaded. Calling registerModItems forces that load and adds a
 * listener that appends the boats to the tab's contents.
 */
package net.dalrania.item;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.dalrania.DalraNiaMod;
import net.dalrania.entity.ModEntities;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class ModItems {

    /**
     * The default namespace makes this key name the vanilla tab rather than a new one.
     */
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES_KEY = ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(),Identifier.withDefaultNamespace("tools_and_utilities"));
    /**
     * Each key is declared above its item field because static fields initialize in source order,
     * and the item's initializer reads the key.
     */
    public static final ResourceKey<Item> IRON_BOAT_KEY = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID,"iron_boat"));
    /**
     * The same key goes to setId and to register, so the item's id matches its registry entry.
     * stacksTo(1) caps a stack at one boat.
     */
    public static final Item IRON_BOAT = Registry.register(BuiltInRegistries.ITEM, IRON_BOAT_KEY, new BoatItem(ModEntities.IRON_BOAT, new Item.Properties().stacksTo(1).setId(IRON_BOAT_KEY)));
    public static final ResourceKey<Item> ICE_BOAT_KEY = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID,"ice_boat"));
    public static final Item ICE_BOAT = Registry.register(BuiltInRegistries.ITEM, ICE_BOAT_KEY, new BoatItem(ModEntities.ICE_BOAT, new Item.Properties().stacksTo(1).setId(ICE_BOAT_KEY)));
    public static final ResourceKey<Item> MAGMA_BOAT_KEY = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID,"magma_boat"));
    public static final Item MAGMA_BOAT = Registry.register(BuiltInRegistries.ITEM, MAGMA_BOAT_KEY, new BoatItem(ModEntities.MAGMA_BOAT, new Item.Properties().stacksTo(1).setId(MAGMA_BOAT_KEY)));
    public static final ResourceKey<Item> TNT_BOAT_KEY = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID,"tnt_boat"));
    public static final Item TNT_BOAT = Registry.register(BuiltInRegistries.ITEM, TNT_BOAT_KEY, new BoatItem(ModEntities.TNT_BOAT, new Item.Properties().stacksTo(1).setId(TNT_BOAT_KEY)));
    public static final ResourceKey<Item> FEATHER_BOAT_KEY = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(DalraNiaMod.MOD_ID,"feather_boat"));
    public static final Item FEATHER_BOAT = Registry.register(BuiltInRegistries.ITEM, FEATHER_BOAT_KEY, new BoatItem(ModEntities.FEATHER_BOAT, new Item.Properties().stacksTo(1).setId(FEATHER_BOAT_KEY)));

    /**
     * Registration runs when this call first loads the class, so it belongs in mod initialization,
     * before the registries are frozen.
     */
    public static void registerModItems() {
        DalraNiaMod.LOGGER.info("Registering Items for " + DalraNiaMod.MOD_ID);
        // The boats are accepted in this order, one entry each.
        CreativeModeTabEvents.modifyOutputEvent(TOOLS_AND_UTILITIES_KEY).register(output -> {
            output.accept(IRON_BOAT);
            output.accept(ICE_BOAT);
            output.accept(MAGMA_BOAT);
            output.accept(TNT_BOAT);
            output.accept(FEATHER_BOAT);
        });
    }

}
