// Stand-in for Minecraft's HopperBlockEntity: its static transfer helpers.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HopperBlockEntity {
    public static Container getContainerAt(Level level, BlockPos pos) { return level.getBlockEntity(pos) instanceof Container container ? container : null; }
    public static boolean suckInItems(Level level, Hopper hopper) {
        Container source = getContainerAt(level, BlockPos.containing(hopper.getLevelX(), hopper.getLevelY() + 1.0, hopper.getLevelZ()));
        for (int slot = 0; source != null && slot < source.getContainerSize(); slot++) {
            ItemStack stack = source.getItem(slot);
            int count = stack.getCount();
            if (stack.isEmpty()) continue;
            if (addItem(source, hopper, source.removeItem(slot, 1), Direction.DOWN).isEmpty()) return true;
            stack.setCount(count);
            source.setItem(slot, stack);
        }
        return false;
    }
    public static ItemStack addItem(Container source, Container destination, ItemStack stack, Direction direction) {
        for (int pass = 0; pass < 2; pass++)
            for (int slot = 0; slot < destination.getContainerSize() && !stack.isEmpty(); slot++) {
                ItemStack there = destination.getItem(slot);
                int count = Math.min(stack.getCount(), destination.getMaxStackSize(stack) - there.getCount());
                if (!destination.canPlaceItem(slot, stack) || count <= 0) continue;
                if (pass == 1 && there.isEmpty()) destination.setItem(slot, stack.split(count));
                else if (pass == 0 && ItemStack.isSameItemSameComponents(there, stack)) {
                    there.grow(count);
                    stack.shrink(count);
                    destination.setChanged();
                }
            }
        return stack;
    }
}
