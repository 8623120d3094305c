// Stand-in for ServerLevel: ticks block entities, copying block changes to the client level.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	final List<ServerPlayer> players = new ArrayList<>();
	final ClientLevel clientLevel;
	public ServerLevel(ClientLevel clientLevel) { super(false); this.clientLevel = clientLevel; }
	public List<ServerPlayer> players() { return players; }
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		super.setBlock(pos, state, flags);
		clientLevel.setBlock(pos, state, flags);
		if (getBlockEntity(pos) != null) clientLevel.getBlockEntity(pos).loadWithComponents(getBlockEntity(pos).getUpdateTag(null), null);
		return true;
	}
	/**
	 * Asks each block entity's block for a ticker on every tick; Minecraft keeps tickers from when
	 * block entities are added.
	 */
	public void tick() {
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			var ticker = ((EntityBlock) blockEntity.getBlockState().getBlock()).getTicker(this, blockEntity.getBlockState(), (BlockEntityType<BlockEntity>) blockEntity.getType());
			if (ticker != null && !blockEntity.isRemoved()) ticker.tick(this, blockEntity.getBlockPos(), blockEntity.getBlockState(), blockEntity);
		}
	}
}
