// Stand-in for the game's Boat: gravity, ground friction and movement, and damage that breaks it.
package net.minecraft.world.entity.vehicle.boat;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Boat extends Entity {
    private final Supplier<Item> dropItem;
    private float damage;

    public Boat(EntityType<? extends Boat> type, Level level, Supplier<Item> dropItem) {
        super(type, level);
        this.dropItem = dropItem;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 vel = this.getDeltaMovement();
        // There is no buoyancy here: the boat falls 0.04 per tick even on water, where the game's
        // boat floats.
        double vy = this.isNoGravity() ? vel.y : vel.y - 0.04;
        double friction = this.onGround() ? this.getGroundFriction() : 1.0;
        this.setDeltaMovement(vel.x * friction, vy, vel.z * friction);
        this.setPos(this.getX() + vel.x * friction, this.getY() + vy, this.getZ() + vel.z * friction);
    }

    public float getGroundFriction() {
        return 0.6f;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (this.isRemoved()) {
            return true;
        }
        damage += amount * 10.0f;
        if (damage > 40.0f) {
            this.destroy(level, source);
        }
        return true;
    }

    protected void destroy(ServerLevel level, DamageSource source) {
        this.discard();
        level.drops.add(dropItem.get());
    }
}
