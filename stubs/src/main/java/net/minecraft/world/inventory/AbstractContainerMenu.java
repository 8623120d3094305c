// Stand-in for AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	public final int containerId;
	final MenuType<?> menuType;
	ItemStack carried = ItemStack.EMPTY;
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
	public MenuType<?> getType() { return menuType; }
	protected static void checkContainerSize(Container container, int minSize) { if (container.getContainerSize() < minSize) throw new IllegalArgumentException(); }
	protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
	/**
	 * Same order as Minecraft (main 9 to 35, then hotbar 0 to 8), but left and top are ignored.
	 */
	protected void addStandardInventorySlots(Container container, int left, int top) { for (int slot = 9; slot < 45; slot++) addSlot(new Slot(container, slot % 36, 0, 0)); }
	public Slot getSlot(int index) { return slots.get(index); }
	public ItemStack getCarried() { return carried; }
	public void setCarried(ItemStack stack) { carried = stack; }
	public abstract boolean stillValid(Player player);
	public abstract ItemStack quickMoveStack(Player player, int index);
	// PICKUP takes the slot's stack onto an empty cursor or places the cursor's stack; QUICK_MOVE shift-clicks.
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		// button is ignored, so right-click neither splits nor places one, and PICKUP_ALL acts as
		// PICKUP.
		Slot slot = slots.get(slotId);
		if (clickType == ClickType.QUICK_MOVE)
			for (ItemStack moved = quickMoveStack(player, slotId); !moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved); moved = quickMoveStack(player, slotId));
		else if (carried.isEmpty()) carried = slot.remove(64);
		else slot.safeInsert(carried);
	}
	// Merges into slots holding the item first, then fills empty slots.
	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		int count = stack.getCount();
		for (int pass = 0; pass < 2; pass++)
			for (int i = 0; i < endIndex - startIndex; i++) {
				Slot slot = slots.get(reverseDirection ? endIndex - 1 - i : startIndex + i);
				if (slot.hasItem() == (pass == 0)) slot.safeInsert(stack);
			}
		return stack.getCount() != count;
	}
	/**
	 * Discards the cursor stack; Minecraft's returns it to the player or drops it.
	 */
	public void removed(Player player) { carried = ItemStack.EMPTY; }
}
