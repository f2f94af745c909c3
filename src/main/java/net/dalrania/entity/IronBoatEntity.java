/*
 * Boat that takes no fire damage, holds itself at the surface of lava and keeps its riders from
 * burning. hurtServer drops fire-tagged damage before the vanilla boat damage logic runs. tick
 * runs the vanilla boat update first. It then replaces vertical motion while in lava, clears
 * passenger fire, and renews a short fire resistance effect. On the client it also spawns spark
 * and ash particles behind a moving boat. In lava the passenger fluid box is lifted above the
 * hull, and ground friction is scaled down.
 */
package net.dalrania.entity;

import net.dalrania.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class IronBoatEntity extends Boat {
    public IronBoatEntity(EntityType<? extends Boat> entityType, Level level) {
        super(entityType, level, () -> ModItems.IRON_BOAT);
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Ignore fire damage
        if (source.is(DamageTypeTags.IS_FIRE)) {
            // Returning false reports the hit as not applied, so fire, lava and burning sources
            // never reach vanilla damage or breaking.
            return false;
        }
        return super.hurtServer(level, source, amount);
    }

    @Override
    public void tick() {
        super.tick();

        // Float drifting in Lava
        if (this.isInLava()) {
            // Gravity is switched off in lava so the fixed vertical speed set below is not pulled
            // down each tick; the else branch turns it back on once the boat leaves lava.
            this.setNoGravity(true);
            Vec3 vel = this.getDeltaMovement();
            // Damping motion and floating/sinking balance
            double lavaHeight = this.getFluidHeight(FluidTags.LAVA);
            // Vertical speed comes from how deep the lava reaches: a depth of 0.3 gives +0.05 to
            // rise, 0.01 gives -0.02 to settle, and any depth from 0.02 to 0.1 gives 0, which
            // keeps the boat hovering in that band.
            double newVy = 0.0;
            if (lavaHeight > 0.1) {
                newVy = 0.05; // rise up slightly to surface if submerged
            } else if (lavaHeight < 0.02) {
                newVy = -0.02; // sink down slightly if at surface
            }
            // Extra horizontal drag while in lava
            this.setDeltaMovement(vel.x * 0.88, newVy, vel.z * 0.88);
            this.setOnGround(true);
        } else {
            // Out of lava, restore standard gravity
            this.setNoGravity(false);
        }

        // Passengers never catch on fire & give them Fire Resistance effect
        for (Entity passenger : this.getPassengers()) {
            passenger.clearFire();
            passenger.setRemainingFireTicks(0);
            if (passenger instanceof LivingEntity livingPassenger) {
                // The 20-tick effect is renewed every tick while riding, so it ends about a second
                // after dismounting; the three false flags mark it non-ambient and hide its
                // particles and icon.
                livingPassenger.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 20, 0, false, false, false));
            }
        }

        // Particles: Electric sparks when moving
        if (this.level().isClientSide()) {
            // Particles appear only on the client and only when horizontal speed squared exceeds
            // 0.0001, that is, speed above 0.01 blocks per tick.
            if (this.getDeltaMovement().horizontalDistanceSqr() > 0.0001) {
                float yaw = this.getYRot();
                // 0.017453292 converts degrees to radians; (sin, -cos) scaled by 0.8 is a point
                // behind the boat, so yaw 0 gives a back offset of (0, -0.8).
                double sinYaw = Math.sin(yaw * 0.017453292f);
                double cosYaw = Math.cos(yaw * 0.017453292f);
                // Back of the boat
                double backX = sinYaw * 0.8;
                double backZ = -cosYaw * 0.8;
                double px = this.getX() + backX + (this.random.nextDouble() - 0.5) * 0.6;
                double py = this.getY() + 0.15;
                double pz = this.getZ() + backZ + (this.random.nextDouble() - 0.5) * 0.6;
                this.level().addParticle(ParticleTypes.ELECTRIC_SPARK,
                        px, py, pz,
                        0.0, 0.05, 0.0);
                if (this.random.nextBoolean()) {
                    this.level().addParticle(ParticleTypes.WHITE_ASH,
                            px, py, pz,
                            0.0, 0.02, 0.0);
                }
            }
        }
    }

    // In lava, lift the passenger fluid box above the boat so passengers don't touch the lava
    @Override
    protected AABB modifyPassengerFluidInteractionBox(AABB box) {
        AABB modified = super.modifyPassengerFluidInteractionBox(box);
        // Checks both the boat's in-lava flag and the fluid in the block at its position, so the
        // lifted box also applies when only one of the two reports lava.
        if (this.isInLava() || this.level().getFluidState(this.blockPosition()).is(FluidTags.LAVA)) {
            // Both Y bounds are set to the hull top plus 0.2, giving a flat box above the boat, so
            // fluid checks for riders find no lava while the boat sits in it.
            return new AABB(modified.minX, this.getBoundingBox().maxY + 0.2, modified.minZ, modified.maxX, this.getBoundingBox().maxY + 0.2, modified.maxZ);
        }
        return modified;
    }

    @Override
    public float getGroundFriction() {
        // Scales the inherited friction by 0.85; an inherited 0.9 becomes 0.765.
        return super.getGroundFriction() * 0.85f; // Lower friction (slippery)
    }
}
