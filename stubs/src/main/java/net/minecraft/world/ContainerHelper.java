// Stand-in for Minecraft's ContainerHelper: stacks saved by slot.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        CompoundTag list = new CompoundTag();
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot).isEmpty()) continue;
            CompoundTag entry = new CompoundTag();
            entry.putString("id", BuiltInRegistries.ITEM.getKey(items.get(slot).getItem()).toString());
            entry.putInt("count", items.get(slot).getCount());
            list.put(String.valueOf(slot), entry);
        }
        tag.put("Items", list);
        return tag;
    }
    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        CompoundTag list = tag.getCompoundOrEmpty("Items");
        for (String slot : list.keySet()) {
            CompoundTag entry = list.getCompoundOrEmpty(slot);
            items.set(Integer.parseInt(slot), new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(entry.getStringOr("id", ""))), entry.getIntOr("count", 0)));
        }
    }
}
