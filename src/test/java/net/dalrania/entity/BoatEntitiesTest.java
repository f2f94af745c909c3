/*
 * Drives each boat type directly on stub levels and checks its state after a few ticks. spawn
 * creates an entity on the centre column, rider seats a living entity in it, and pool fills a
 * fresh server level with one fluid. The plain ice boat is the baseline wherever a custom boat is
 * compared with an ordinary one, and levels built with true stand for the client.
 */
package net.dalrania.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.dalrania.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class BoatEntitiesTest {
    /**
     * Used only to make riders; its 0.6 by 1.8 size sets the rider box whose fluid overlap
     * Entity.tick measures.
     */
    private static final EntityType<LivingEntity> PLAYER = EntityType.Builder.of(LivingEntity::new, MobCategory.MISC)
            .sized(0.6f, 1.8f).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace("player")));

    private static <T extends Entity> T spawn(EntityType<T> type, Level level, double y) {
        T entity = type.create(level);
        // Setting x and z to 0.5 puts the entity on the pool's centre column.
        entity.setPos(0.5, y, 0.5);
        return entity;
    }

    private static LivingEntity rider(Entity boat) {
        // Starting at the boat's own y makes the bottom of the rider's box match the bottom of the
        // boat's.
        LivingEntity rider = spawn(PLAYER, boat.level(), boat.getY());
        rider.startRiding(boat);
        return rider;
    }

    /** A 7x7 pool from y 60 to 62 around x, z = 0, so its top is at y 63. */
    private static final Iterable<BlockPos> POOL = BlockPos.betweenClosed(new BlockPos(-3, 60, -3), new BlockPos(3, 62, 3));

    private static ServerLevel pool(Block fluid) {
        ServerLevel level = new ServerLevel();
        for (BlockPos pos : POOL) {
            level.setBlock(pos, fluid.defaultBlockState(), 3);
        }
        return level;
    }

    @Test
    void ironBoatSettlesInLavaWithoutCatchingFire() {
        // At 61.5 the boat is 1.5 below the surface. The first tick is expected to lift it at
        // 0.05.
        IronBoatEntity boat = spawn(ModEntities.IRON_BOAT, pool(Blocks.LAVA), 61.5);
        boat.tick();
        assertEquals(0.05, boat.getDeltaMovement().y, 1e-9);
        // At 0.01 below the surface the expected motion turns into a 0.02 sink.
        boat.setPos(0.5, 62.99, 0.5);
        boat.tick();
        assertEquals(-0.02, boat.getDeltaMovement().y, 1e-9);
        for (int i = 0; i < 50; i++) {
            boat.tick();
        }
        // After 50 more ticks the boat must rest between 0.02 and 0.1 below the surface at y 63.
        double depth = 63.0 - boat.getY();
        assertTrue(depth >= 0.02 && depth <= 0.1, "depth " + depth);
        // Entity.tick sets 300 fire ticks on anything in lava that is not fire immune, so zero
        // here means the boat escaped that.
        assertEquals(0, boat.getRemainingFireTicks());
    }

    @Test
    void ironBoatRefusesFireDamageAndBreaksIntoItsItemOtherwise() {
        ServerLevel level = new ServerLevel();
        IronBoatEntity boat = spawn(ModEntities.IRON_BOAT, level, 64);
        // The lava source carries the IS_FIRE tag. A false result with the boat still present
        // means the hit was refused, while a generic hit of 5 must break it.
        assertFalse(boat.hurtServer(level, level.damageSources().lava(), 100));
        assertFalse(boat.isRemoved());
        boat.hurtServer(level, level.damageSources().generic(), 5);
        assertTrue(boat.isRemoved());
        assertEquals(List.of(ModItems.IRON_BOAT), level.drops);
    }

    @Test
    void ironBoatPutsOutItsRiderAndGivesFireResistance() {
        IronBoatEntity boat = spawn(ModEntities.IRON_BOAT, new ServerLevel(), 64);
        LivingEntity rider = rider(boat);
        rider.setRemainingFireTicks(100);
        boat.tick();
        assertEquals(0, rider.getRemainingFireTicks());
        // Record equality covers all six fields: 20 ticks, amplifier 0, and the ambient, visible
        // and icon flags all false.
        assertEquals(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 20, 0, false, false, false),
                rider.getEffect(MobEffects.FIRE_RESISTANCE));
    }

    @Test
    void ironBoatKeepsItsRiderOutOfLavaWhereAPlainBoatDoesNot() {
        ServerLevel level = pool(Blocks.LAVA);
        // Both riders start 0.05 into the top lava block. An unchanged box gives a lava height of
        // 63 - 62.95 = 0.05, which counts as in lava.
        LivingEntity ironRider = rider(spawn(ModEntities.IRON_BOAT, level, 62.95));
        LivingEntity plainRider = rider(spawn(ModEntities.ICE_BOAT, level, 62.95));
        ironRider.tick();
        plainRider.tick();
        assertFalse(ironRider.isInLava());
        assertTrue(plainRider.isInLava());
    }

    @Test
    void ironBoatHasLowerGroundFrictionThanAPlainBoat() {
        ServerLevel level = new ServerLevel();
        // Exact float equality: the iron value must equal the plain value times 0.85f, computed in
        // float.
        assertEquals(spawn(ModEntities.ICE_BOAT, level, 64).getGroundFriction() * 0.85f,
                spawn(ModEntities.IRON_BOAT, level, 64).getGroundFriction());
    }

    @Test
    void ironBoatSparksOnTheClientOnlyWhileMoving() {
        Level level = new Level(true);
        IronBoatEntity boat = spawn(ModEntities.IRON_BOAT, level, 64);
        boat.tick();
        assertTrue(level.particles.isEmpty());
        boat.setDeltaMovement(0.3, 0, 0);
        boat.tick();
        assertEquals(ParticleTypes.ELECTRIC_SPARK, level.particles.get(0));
    }

    @Test
    void magmaBoatTurnsTheWaterAroundItToStoneAndStandsOnIt() {
        ServerLevel level = pool(Blocks.WATER);
        MagmaBoatEntity boat = spawn(ModEntities.MAGMA_BOAT, level, 62.5);
        boat.tick();
        for (BlockPos pos : POOL) {
            // Stone is expected in the 5 by 5 square in layers 61 and 62. For example, (2, 61, -2)
            // turns to stone, while (3, 62, 0) and (0, 60, 0) stay water.
            boolean inSquare = Math.abs(pos.x()) <= 2 && Math.abs(pos.z()) <= 2 && pos.y() >= 61;
            assertSame((inSquare ? Blocks.STONE : Blocks.WATER).defaultBlockState(), level.getBlockState(pos), pos::toString);
        }
        // One extinguish sound is expected for the whole square, not one per block.
        assertEquals(List.of(SoundEvents.LAVA_EXTINGUISH), level.sounds);
        // The boat is expected to be lifted onto the new stone top at 63 and grounded, not
        // falling.
        assertEquals(63.0, boat.getY());
        assertTrue(boat.getDeltaMovement().y >= 0.0);
        assertTrue(boat.onGround());
    }

    @Test
    void magmaBoatRisesInLavaAndChangesNothingThere() {
        ServerLevel level = pool(Blocks.LAVA);
        MagmaBoatEntity boat = spawn(ModEntities.MAGMA_BOAT, level, 62.5);
        boat.tick();
        assertEquals(0.05, boat.getDeltaMovement().y, 1e-9);
        assertTrue(level.sounds.isEmpty());
        for (BlockPos pos : POOL) {
            assertSame(Blocks.LAVA.defaultBlockState(), level.getBlockState(pos));
        }
    }

    @Test
    void magmaBoatRefusesFireDamage() {
        ServerLevel level = new ServerLevel();
        MagmaBoatEntity boat = spawn(ModEntities.MAGMA_BOAT, level, 64);
        assertFalse(boat.hurtServer(level, level.damageSources().lava(), 100));
        assertFalse(boat.isRemoved());
    }

    @Test
    void magmaBoatTrailsFlamesOnTheClientWhileMoving() {
        Level level = new Level(true);
        MagmaBoatEntity boat = spawn(ModEntities.MAGMA_BOAT, level, 64);
        boat.setDeltaMovement(0.3, 0, 0);
        boat.tick();
        assertEquals(ParticleTypes.FLAME, level.particles.get(0));
    }

    @Test
    void featherBoatBreaksIntoItsItemOnAnyHit() {
        ServerLevel level = new ServerLevel();
        FeatherBoatEntity boat = spawn(ModEntities.FEATHER_BOAT, level, 64);
        // Even 0.01 damage is accepted, breaks the boat and drops its item.
        assertTrue(boat.hurtServer(level, level.damageSources().generic(), 0.01f));
        assertTrue(boat.isRemoved());
        assertEquals(List.of(ModItems.FEATHER_BOAT), level.drops);
    }

    @Test
    void featherBoatBreaksOnAFastCrashOnly() {
        ServerLevel level = new ServerLevel();
        FeatherBoatEntity fast = spawn(ModEntities.FEATHER_BOAT, level, 64);
        FeatherBoatEntity slow = spawn(ModEntities.FEATHER_BOAT, level, 64);
        fast.setDeltaMovement(0.5, 0, 0);
        slow.setDeltaMovement(0.01, 0, 0);
        // The stub Entity computes no collisions, so both crashes are set by hand. The break speed
        // must lie above 0.01 and at most 0.5.
        fast.horizontalCollision = slow.horizontalCollision = true;
        fast.tick();
        slow.tick();
        assertTrue(fast.isRemoved());
        assertFalse(slow.isRemoved());
    }

    @Test
    void featherBoatFallsSlowerThanAPlainBoat() {
        ServerLevel level = new ServerLevel();
        FeatherBoatEntity feather = spawn(ModEntities.FEATHER_BOAT, level, 64);
        IceBoatEntity plain = spawn(ModEntities.ICE_BOAT, level, 64);
        // Both boats start at y 64 with nothing below, so after 10 ticks the feather boat must
        // have lost less height.
        for (int i = 0; i < 10; i++) {
            feather.tick();
            plain.tick();
        }
        assertTrue(feather.getY() > plain.getY());
    }

    @Test
    void featherBoatWithARiderIsPushedAlongItsHeading() {
        ServerLevel level = new ServerLevel();
        FeatherBoatEntity ahead = spawn(ModEntities.FEATHER_BOAT, level, 64);
        FeatherBoatEntity turned = spawn(ModEntities.FEATHER_BOAT, level, 64);
        FeatherBoatEntity empty = spawn(ModEntities.FEATHER_BOAT, level, 64);
        rider(ahead);
        rider(turned);
        // Yaw 0 should push (0, 0, 0.04) and yaw 90 should push (-0.04, 0, 0). The empty boat has
        // no controlling passenger and must get no push.
        turned.setYRot(90);
        for (FeatherBoatEntity boat : List.of(ahead, turned, empty)) {
            boat.tick();
        }
        assertEquals(0.04, ahead.getDeltaMovement().z, 1e-6);
        assertEquals(0.0, ahead.getDeltaMovement().x, 1e-6);
        assertEquals(-0.04, turned.getDeltaMovement().x, 1e-6);
        assertEquals(0.0, empty.getDeltaMovement().horizontalDistanceSqr());
    }

    @Test
    void featherBoatLeavesCloudsInTheAirOnTheClient() {
        Level level = new Level(true);
        FeatherBoatEntity boat = spawn(ModEntities.FEATHER_BOAT, level, 64);
        // Forty ticks in open air on a client level; at least one cloud particle is expected among
        // them.
        for (int i = 0; i < 40; i++) {
            boat.tick();
        }
        assertTrue(level.particles.contains(ParticleTypes.CLOUD));
    }

    @Test
    void iceAndTntBoatsBreakIntoTheirOwnItems() {
        ServerLevel level = new ServerLevel();
        spawn(ModEntities.ICE_BOAT, level, 64).hurtServer(level, level.damageSources().generic(), 5);
        spawn(ModEntities.TNT_BOAT, level, 64).hurtServer(level, level.damageSources().generic(), 5);
        // Drops come in hurt order, each boat giving the item its constructor supplies.
        assertEquals(List.of(ModItems.ICE_BOAT, ModItems.TNT_BOAT), level.drops);
    }
}
