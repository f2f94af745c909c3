/*
 * Common entry point: when the loader calls onInitialize it logs a startup line, then runs entity
 * registration before item registration.
 */
package net.dalrania;

import net.fabricmc.api.ModInitializer;
import net.dalrania.entity.ModEntities;
import net.dalrania.item.ModItems;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DalraNiaMod implements ModInitializer {
    public static final String MOD_ID = "dalrania";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Many Boats Mod for Fabric 26.2!");

        // Calling this static method makes Java initialize ModEntities, which runs its static
        // Registry.register calls; the method body itself only logs.
        ModEntities.registerModEntities();
        ModItems.registerModItems();
    }
}
