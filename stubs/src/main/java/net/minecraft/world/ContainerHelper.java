// Stand-in for Minecraft's ContainerHelper: each stack saved as "count id" under its slot.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        CompoundTag list = new CompoundTag();
        for (int slot = 0; slot < items.size(); slot++) if (!items.get(slot).isEmpty()) list.putString("" + slot, items.get(slot).toString());
        tag.put("Items", list);
        return tag;
    }
    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        CompoundTag list = tag.getCompoundOrEmpty("Items");
        for (String slot : list.keySet()) {
            String[] stack = list.getStringOr(slot, "").split(" ");
            items.set(Integer.parseInt(slot), new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(stack[1])), Integer.parseInt(stack[0])));
        }
    }
}
