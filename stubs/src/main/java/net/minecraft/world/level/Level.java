// Stand-in for Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public abstract class Level implements BlockAndTintGetter {
	public final boolean isClientSide;
	final Map<BlockPos, BlockState> blockStates = new HashMap<>();
	protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
	public abstract List<? extends Player> players();
	/**
	 * Null here; Minecraft's always gives the level's registries.
	 */
	public HolderLookup.Provider registryAccess() { return null; }
	public BlockState getBlockState(BlockPos pos) { return blockStates.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
	// Keeps a block entity valid for the new state, makes one for a new entity block, and removes it otherwise.
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// flags is ignored: no neighbor updates or client sync happen here.
		blockStates.put(pos, state);
		BlockEntity old = blockEntities.remove(pos), blockEntity = old != null && old.getType().isValid(state) ? old
				: state.getBlock() instanceof EntityBlock entityBlock ? entityBlock.newBlockEntity(pos, state) : null;
		if (old != null && old != blockEntity) old.setRemoved();
		if (blockEntity == null) return true;
		blockEntity.setBlockState(state);
		blockEntity.setLevel(this);
		blockEntities.put(pos, blockEntity);
		return true;
	}
	/**
	 * Plays nothing here; Minecraft's plays or broadcasts the sound.
	 */
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
}
