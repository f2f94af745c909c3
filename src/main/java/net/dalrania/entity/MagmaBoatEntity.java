/*
 * Fire-proof boat that floats on lava and water and turns nearby water into stone on the server.
 * Each tick the vanilla boat update runs first. Any upward speed below 0.05 is then raised to 0.05
 * while the boat touches either fluid. Riders have fire cleared and a short fire resistance effect
 * renewed. The rest of the tick then depends on the side. The server converts water and lifts the
 * boat onto the new stone. The client spawns flame, lava and smoke particles behind a moving boat.
 * In lava the passenger fluid box is lifted above the hull.
 */
package net.dalrania.entity;

import net.dalrania.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MagmaBoatEntity extends Boat {
    public MagmaBoatEntity(EntityType<? extends Boat> entityType, Level level) {
        super(entityType, level, () -> ModItems.MAGMA_BOAT);
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (source.is(DamageTypeTags.IS_FIRE)) {
            // Fire-tagged damage is refused before the vanilla handler, so lava and burning never
            // break this boat.
            return false;
        }
        return super.hurtServer(level, source, amount);
    }

    @Override
    public void tick() {
        super.tick();

        // Float on lava and water
        if (this.isInLava() || this.isInWater()) {
            // Gravity is off while in either fluid so the upward speed set below is not cancelled;
            // it is restored in the else branch.
            this.setNoGravity(true);
            Vec3 vel = this.getDeltaMovement();
            // Taking the max with 0.05 means fluid contact never lets the boat move down: a
            // falling speed of -0.3 becomes 0.05, while a rising 0.2 stays 0.2.
            double targetY = Math.max(vel.y, 0.05);
            
            // Horizontal drag while on lava/water
            this.setDeltaMovement(vel.x * 0.9, targetY, vel.z * 0.9);
            this.setOnGround(true);
        } else {
            this.setNoGravity(false);
        }

        // Passengers never catch on fire & give them Fire Resistance effect
        for (Entity passenger : this.getPassengers()) {
            passenger.clearFire();
            passenger.setRemainingFireTicks(0);
            if (passenger instanceof LivingEntity livingPassenger) {
                // The 20-tick effect is renewed each tick while riding and hidden by the three
                // false flags, so it ends about a second after leaving the boat.
                livingPassenger.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 20, 0, false, false, false));
            }
        }

        // Transform water around the boat to stone
        if (!this.level().isClientSide()) {
            // Block changes happen only on the server; clients learn of them through the update
            // flags passed to setBlock.
            this.convertSurroundingWaterToStone();
        } else {
            // Particles
            if (this.getDeltaMovement().horizontalDistanceSqr() > 0.0001) {
                float yaw = this.getYRot();
                double sinYaw = Math.sin(yaw * 0.017453292f);
                double cosYaw = Math.cos(yaw * 0.017453292f);
                // Back of the boat
                double backX = sinYaw * 0.8;
                double backZ = -cosYaw * 0.8;
                double px = this.getX() + backX + (this.random.nextDouble() - 0.5) * 0.6;
                double py = this.getY() + 0.15;
                double pz = this.getZ() + backZ + (this.random.nextDouble() - 0.5) * 0.6;
                this.level().addParticle(ParticleTypes.FLAME,
                        px, py, pz,
                        0.0, 0.03, 0.0);
                // About one tick in four adds a lava droplet, and about half add smoke, on top of
                // the flame each moving tick.
                if (this.random.nextFloat() < 0.25f) {
                    this.level().addParticle(ParticleTypes.LAVA,
                            px, py, pz,
                            0.0, 0.0, 0.0);
                }
                if (this.random.nextBoolean()) {
                    this.level().addParticle(ParticleTypes.SMOKE,
                            px, py, pz,
                            0.0, 0.02, 0.0);
                }
            }
        }
    }

    /**
     * Scans a 5 by 2 by 5 area: X and Z within 2 of the boat's block, Y from one below up to its
     * own level, 50 positions per tick. Every position whose fluid is water, source or flowing,
     * becomes stone. If anything changed, a hiss plays and the boat is raised to the top face of
     * the highest converted block when it sits below it.
     */
    private void convertSurroundingWaterToStone() {
        Level level = this.level();
        BlockPos center = this.blockPosition();
        int radius = 2;
        boolean convertedAny = false;
        // Sentinel below any block top; it is read only when convertedAny is true, and by then at
        // least one real top has replaced it.
        double maxConvertedTopY = -999.0;
        // betweenClosed reuses one mutable position across iterations, so pos must not be stored;
        // only its Y value is read here.
        for (BlockPos pos : BlockPos.betweenClosed(
                center.offset(-radius, -1, -radius),
                center.offset(radius, 0, radius)
        )) {
            FluidState fluidState = level.getFluidState(pos);
            if (fluidState.is(FluidTags.WATER)) {
                level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3); // Update neighbors + notify clients
                convertedAny = true;
                // The top face is block Y plus 1: with the boat at Y 63.4, converting water at 62
                // and 63 leaves 64.0, and the boat is moved up to 64.
                if (pos.getY() + 1.0 > maxConvertedTopY) {
                    maxConvertedTopY = pos.getY() + 1.0;
                }
            }
        }
        if (convertedAny) {
            // Passing null as the player sends the sound to all nearby players.
            level.playSound(null, center, SoundEvents.LAVA_EXTINGUISH, SoundSource.BLOCKS, 0.6f, 1.2f);
            // Lift the boat onto the top of the new stone
            if (this.getY() < maxConvertedTopY) {
                this.setPos(this.getX(), maxConvertedTopY, this.getZ());
                Vec3 vel = this.getDeltaMovement();
                // Downward speed is clamped to 0 so existing falling motion does not undo the
                // lift; horizontal speed is kept.
                this.setDeltaMovement(vel.x, Math.max(0.0, vel.y), vel.z);
                this.setOnGround(true);
            }
        }
    }

    // In lava, lift the passenger fluid box above the boat so passengers don't touch the lava
    @Override
    protected AABB modifyPassengerFluidInteractionBox(AABB box) {
        AABB modified = super.modifyPassengerFluidInteractionBox(box);
        // In lava, both Y bounds are set to the hull top plus 0.2, a flat box above the boat, so
        // riders' fluid checks find no lava.
        if (this.isInLava() || this.level().getFluidState(this.blockPosition()).is(FluidTags.LAVA)) {
            return new AABB(modified.minX, this.getBoundingBox().maxY + 0.2, modified.minZ, modified.maxX, this.getBoundingBox().maxY + 0.2, modified.maxZ);
        }
        return modified;
    }
}
