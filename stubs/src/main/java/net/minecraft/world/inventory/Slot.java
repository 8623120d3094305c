// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public final int x, y;
    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }
    public ItemStack getItem() { return container.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }
    public void setByPlayer(ItemStack stack) { set(stack); }
    public void setChanged() { container.setChanged(); }
    public boolean mayPlace(ItemStack stack) { return true; }
    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }
    public ItemStack safeInsert(ItemStack stack) {
        ItemStack there = getItem();
        int count = Math.min(stack.getCount(), container.getMaxStackSize(stack) - there.getCount());
        if (stack.isEmpty() || !mayPlace(stack) || count <= 0) return stack;
        if (there.isEmpty()) set(stack.split(count));
        else {
            stack.shrink(count);
            there.grow(count);
            set(there);
        }
        return stack;
    }
}
