package net.dalrania.entity;

import net.dalrania.item.ModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.level.Level;

/**
 * TNT boat. It moves and breaks like a plain boat, and drops its own item.
 */
public class TNTBoatEntity extends Boat {
    public TNTBoatEntity(EntityType<? extends Boat> entityType, Level level) {
        super(entityType, level, () -> ModItems.TNT_BOAT);
    }
}
