// Stand-in for the game's Level: blocks by position, and a record of what happened in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Level {
    /** In order, for the host and tests to read. */
    public final List<Entity> entities = new ArrayList<>();
    public final List<ParticleTypes> particles = new ArrayList<>();
    public final List<SoundEvents> sounds = new ArrayList<>();
    public final List<Item> drops = new ArrayList<>();
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Stores the state and ignores the flags, so there are no neighbour updates or client
        // sync, which the game drives by these flags.
        blocks.put(pos, state);
        return true;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public void addParticle(ParticleTypes particle, double x, double y, double z, double dx, double dy, double dz) {
        // Records the particle on either side, while the game's server level draws nothing here.
        particles.add(particle);
    }

    public void playSound(Entity except, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public DamageSources damageSources() {
        return damageSources;
    }
}
