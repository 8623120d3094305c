// Stand-in for BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
	final Level level;
	final BlockPos pos;
	public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
		this.level = level;
		this.pos = hitResult.getBlockPos();
	}
	public Level getLevel() { return level; }
	/**
	 * Always the hit block; Minecraft's offsets past the face unless it is replaceable.
	 */
	public BlockPos getClickedPos() { return pos; }
}
