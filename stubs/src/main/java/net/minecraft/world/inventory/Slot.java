// Stand-in for Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
	final Container container;
	final int slot;
	/**
	 * x and y are ignored here; Minecraft's Slot stores them.
	 */
	public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; }
	public ItemStack getItem() { return container.getItem(slot); }
	public boolean hasItem() { return !getItem().isEmpty(); }
	public void set(ItemStack stack) { container.setItem(slot, stack); setChanged(); }
	public void setByPlayer(ItemStack stack) { set(stack); }
	public void setChanged() { container.setChanged(); }
	public boolean mayPlace(ItemStack stack) { return true; }
	public ItemStack remove(int amount) { return container.removeItem(slot, amount); }
	// Places as much of the stack as fits onto an empty slot or the same item.
	public ItemStack safeInsert(ItemStack stack) {
		ItemStack there = getItem();
		// Matches by item alone; Minecraft's Slot also requires equal data components.
		if (stack.isEmpty() || hasItem() && !ItemStack.isSameItem(there, stack) || !mayPlace(stack)) return stack;
		int count = Math.min(stack.getCount(), container.getMaxStackSize(stack) - there.getCount());
		set(stack.copyWithCount(there.getCount() + count));
		stack.shrink(count);
		return stack;
	}
}
