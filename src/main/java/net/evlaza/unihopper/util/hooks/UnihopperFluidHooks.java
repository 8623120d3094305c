/*
 * Holds one block position per thread, passed from the fluid tesselate hook to the overlay check.
 */
package net.evlaza.unihopper.util.hooks;

import net.minecraft.core.BlockPos;

import org.jetbrains.annotations.NotNull;

public class UnihopperFluidHooks {
    private static final ThreadLocal<BlockPos> THREAD_LOCAL_POS = new ThreadLocal<>();

    public static void setBlockPos(@NotNull BlockPos blockPos) {
        // immutable() keeps a caller's later changes to a mutable position from moving the stored
        // value.
        THREAD_LOCAL_POS.set(blockPos.immutable());
    }

    public static BlockPos getBlockPos() {
        return THREAD_LOCAL_POS.get();
    }

    public static void clearBlockPos() {
        THREAD_LOCAL_POS.remove();
    }
}
