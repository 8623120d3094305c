package net.evlaza.unihopper.util;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class ModUtils {
    // The registry id of the stack's item, e.g. "minecraft:dirt"; filters are stored under this key.
    public static String getItemKey(@NotNull ItemStack itemStack) {
        return BuiltInRegistries.ITEM.getKey(itemStack.getItem()).toString();
    }

    public static int getLightLevel(@NotNull Level level, @NotNull BlockPos blockPos) {
        return LevelRenderer.getLightColor(level, blockPos);
    }
}
