// Stand-in for HopperBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HopperBlockEntity {
	public static final int MOVE_ITEM_SPEED = 8;
	public static Container getContainerAt(Level level, BlockPos pos) { return level.getBlockEntity(pos) instanceof Container container ? container : null; }
	// Moves one item from the first slot of the container above whose item the hopper takes.
	public static boolean suckInItems(Level level, Hopper hopper) {
		Container source = getContainerAt(level, BlockPos.containing(hopper.getLevelX(), hopper.getLevelY() + 1, hopper.getLevelZ()));
		for (int slot = 0; source != null && slot < source.getContainerSize(); slot++)
			if (!source.getItem(slot).isEmpty() && addItem(source, hopper, source.getItem(slot).copyWithCount(1), Direction.DOWN).isEmpty()) {
				source.removeItem(slot, 1);
				return true;
			}
		return false;
	}
	// Merges into slots holding the item first, then fills empty slots the destination allows; returns the rest.
	public static ItemStack addItem(Container source, Container destination, ItemStack stack, Direction direction) {
		for (int pass = 0; pass < 2; pass++)
			for (int slot = 0; slot < destination.getContainerSize(); slot++) {
				ItemStack there = destination.getItem(slot);
				if (stack.isEmpty() || there.isEmpty() == (pass == 0) || pass == 0 && !ItemStack.isSameItem(there, stack) || !destination.canPlaceItem(slot, stack)) continue;
				int count = Math.min(stack.getCount(), stack.getMaxStackSize() - there.getCount());
				destination.setItem(slot, stack.copyWithCount(there.getCount() + count));
				stack.shrink(count);
			}
		return stack;
	}
}
