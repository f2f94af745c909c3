package net.dalrania.entity;

import net.dalrania.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Glider boat. Any hit or a fast sideways crash breaks it, and in the air it falls slower and is
 * pushed along its heading.
 */
public class FeatherBoatEntity extends Boat {
    public FeatherBoatEntity(EntityType<? extends Boat> entityType, Level level) {
        super(entityType, level, () -> ModItems.FEATHER_BOAT);
    }

    // Instant destruction when hit
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Any server-side hit destroys the boat outright, whatever the amount. Removed boats fall
        // through to vanilla handling.
        if (!this.isRemoved() && !level.isClientSide()) {
            this.destroy(level, source);
            return true;
        }
        return super.hurtServer(level, source, amount);
    }

    @Override
    public void tick() {
        super.tick();

        // Destroy when crashing into walls/solid blocks
        if (this.horizontalCollision && this.getDeltaMovement().horizontalDistanceSqr() > 0.001) {
            if (!this.level().isClientSide() && this.level() instanceof ServerLevel serverLevel) {
                this.destroy(serverLevel, this.damageSources().flyIntoWall());
                return; // Avoid further ticks on destroyed boat
            }
        }

        // If the boat is in the air, support gliding.
        if (!this.onGround() && !this.isInWater() && !this.isInLava()) {
            // Velocity is rewritten only on the side simulating this boat, so the damping is not
            // applied twice.
            if (this.isLocalInstanceAuthoritative()) {
                Vec3 vel = this.getDeltaMovement();
                double newX = vel.x;
                double newY = vel.y;
                double newZ = vel.z;

                // If falling down, slow the descent (glide effect)
                if (newY < 0.0) {
                    // This is applied every airborne tick on top of vanilla gravity. For example,
                    // a fall speed of -0.4 becomes -0.26.
                    newY *= 0.65;
                }

                // Horizontal push forward while a passenger is controlling the boat
                if (this.hasControllingPassenger()) {
                    float yaw = this.getYRot();
                    // 0.017453292 converts degrees to radians. Yaw 0 pushes +0.04 along Z, and yaw
                    // 90 pushes -0.04 along X.
                    double sinYaw = Math.sin(yaw * 0.017453292f);
                    double cosYaw = Math.cos(yaw * 0.017453292f);
                    // Slight horizontal glide push forward based on Yaw
                    newX += -sinYaw * 0.04;
                    newZ += cosYaw * 0.04;
                }

                this.setDeltaMovement(newX, newY, newZ);
            }

            // Air trail particles
            if (this.level().isClientSide() && this.random.nextBoolean()) {
                double px = this.getX() + (this.random.nextDouble() - 0.5) * 0.8;
                double py = this.getY() + 0.2;
                double pz = this.getZ() + (this.random.nextDouble() - 0.5) * 0.8;
                this.level().addParticle(ParticleTypes.CLOUD,
                        px, py, pz,
                        0.0, -0.01, 0.0); // Soft, falling slightly
            }
        }
    }
}
