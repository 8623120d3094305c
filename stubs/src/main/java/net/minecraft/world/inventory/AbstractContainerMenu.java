// Stand-in for Minecraft's AbstractContainerMenu: slots, the carried stack, pickup and shift-click.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.HopperBlockEntity;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }
    public MenuType<?> getType() { return menuType; }
    protected static void checkContainerSize(Container container, int minSize) {
        if (container.getContainerSize() < minSize) throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + minSize);
    }
    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }
    protected void addStandardInventorySlots(Container container, int left, int top) {
        for (int slot = 9; slot < 36; slot++) addSlot(new Slot(container, slot, left + slot % 9 * 18, top + (slot / 9 - 1) * 18));
        for (int slot = 0; slot < 9; slot++) addSlot(new Slot(container, slot, left + slot * 18, top + 58));
    }
    public Slot getSlot(int index) { return slots.get(index); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    public abstract boolean stillValid(Player player);
    public abstract ItemStack quickMoveStack(Player player, int index);
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = slots.get(slotId);
        if (clickType == ClickType.QUICK_MOVE)
            for (ItemStack moved = quickMoveStack(player, slotId); !moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved); moved = quickMoveStack(player, slotId));
        else if (clickType == ClickType.PICKUP && (!slot.hasItem() || ItemStack.isSameItem(slot.getItem(), carried)))
            carried = slot.safeInsert(carried);
        else if (clickType == ClickType.PICKUP && carried.isEmpty())
            carried = slot.remove(slot.getItem().getCount());
    }
    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < endIndex - startIndex && !stack.isEmpty(); i++) {
                Slot slot = slots.get(reverseDirection ? endIndex - 1 - i : startIndex + i);
                ItemStack there = slot.getItem();
                int count = Math.min(stack.getCount(), slot.container.getMaxStackSize(stack) - there.getCount());
                if (pass == 0 && slot.hasItem() && ItemStack.isSameItemSameComponents(stack, there) && count > 0) {
                    there.grow(count);
                    stack.shrink(count);
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && !slot.hasItem() && slot.mayPlace(stack)) {
                    slot.setByPlayer(stack.split(count));
                    moved = true;
                }
            }
        return moved;
    }
    public void removed(Player player) {
        HopperBlockEntity.addItem(null, player.getInventory(), carried, null);
        carried = ItemStack.EMPTY;
    }
}
