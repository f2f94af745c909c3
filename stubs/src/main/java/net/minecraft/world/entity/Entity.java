// Stand-in for the game's Entity: position, movement, fluids, fire and riding; no collisions (the host sets them).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public boolean horizontalCollision;
    protected final Random random = new Random();
    private final EntityType<?> type;
    private final Level level;
    private final Map<TagKey<Fluid>, Double> fluidHeight = new HashMap<>();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private boolean onGround;
    private boolean noGravity;
    private boolean removed;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /**
     * Works out how deep each fluid reaches into the entity's box (a passenger's box as its vehicle
     * changes it), then lava sets on fire and, on the server, hurts what is not fire immune.
     */
    public void tick() {
        AABB box = vehicle == null ? getBoundingBox() : vehicle.modifyPassengerFluidInteractionBox(getBoundingBox());
        for (TagKey<Fluid> fluid : List.of(FluidTags.WATER, FluidTags.LAVA)) {
            double height = 0.0;
            for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ),
                    BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
                if (level.getFluidState(pos).is(fluid)) {
                    // Each fluid block counts as full height here, whereas the game measures up to
                    // the fluid's surface within the block.
                    height = Math.max(height, pos.getY() + 1.0 - box.minY);
                }
            }
            fluidHeight.put(fluid, height);
        }
        if (isInLava() && !fireImmune()) {
            // These ticks never count down here, while the game burns off one each tick.
            setRemainingFireTicks(300);
            if (level instanceof ServerLevel serverLevel) {
                hurtServer(serverLevel, damageSources().lava(), 4.0f);
            }
        }
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public boolean fireImmune() {
        return false;
    }

    protected AABB modifyPassengerFluidInteractionBox(AABB box) {
        return box;
    }

    public double getFluidHeight(TagKey<Fluid> fluid) {
        return fluidHeight.getOrDefault(fluid, 0.0);
    }

    public boolean isInWater() {
        return getFluidHeight(FluidTags.WATER) > 0.0;
    }

    public boolean isInLava() {
        return getFluidHeight(FluidTags.LAVA) > 0.0;
    }

    public Level level() {
        return level;
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    /** True on the side that simulates the entity: the server. */
    public boolean isLocalInstanceAuthoritative() {
        // The game defers to a controlling passenger, so a client steering its own ride is
        // authoritative there. Here only the level's side counts.
        return !level.isClientSide();
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public AABB getBoundingBox() {
        double halfWidth = type.width / 2.0;
        return new AABB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.height, z + halfWidth);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        this.removed = true;
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public void clearFire() {
        setRemainingFireTicks(0);
    }

    public boolean startRiding(Entity vehicle) {
        // No checks are made here. The game refuses a vehicle the entity already rides, a loop of
        // riders, or a vehicle that cannot take it.
        this.vehicle = vehicle;
        return vehicle.passengers.add(this);
    }

    public List<Entity> getPassengers() {
        return passengers;
    }

    /** A living first passenger steers. */
    public boolean hasControllingPassenger() {
        return !passengers.isEmpty() && passengers.get(0) instanceof LivingEntity;
    }
}
