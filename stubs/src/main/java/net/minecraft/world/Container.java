// Stand-in for Container.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public interface Container {
	int getContainerSize();
	boolean isEmpty();
	ItemStack getItem(int slot);
	ItemStack removeItem(int slot, int amount);
	void setItem(int slot, ItemStack stack);
	void setChanged();
	boolean stillValid(Player player);
	default int getMaxStackSize(ItemStack stack) { return stack.getMaxStackSize(); }
	default void startOpen(Player player) {}
	default boolean canPlaceItem(int slot, ItemStack stack) { return true; }
	// False for a removed block entity or a player more than 8 blocks from it.
	static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
		// Unlike Minecraft, checks neither the level nor that it still holds this block entity.
		return !blockEntity.isRemoved() && player.position().distanceToSqr(Vec3.atCenterOf(blockEntity.getBlockPos())) <= 64;
	}
}
