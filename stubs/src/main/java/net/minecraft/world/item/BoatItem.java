// Stand-in for the game's BoatItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BoatItem extends Item {
    private final EntityType<? extends Boat> entityType;

    public BoatItem(EntityType<? extends Boat> entityType, Properties properties) {
        super(properties);
        this.entityType = entityType;
    }

    /** Using the item at a spot places its boat there. */
    public Boat use(Level level, Vec3 spot) {
        Boat boat = entityType.create(level);
        boat.setPos(spot.x, spot.y, spot.z);
        level.addFreshEntity(boat);
        return boat;
    }
}
