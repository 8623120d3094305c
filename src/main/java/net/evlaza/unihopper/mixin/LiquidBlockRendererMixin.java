/*
 * Adjusts how the client draws water inside a unihopper block. At the start of tesselate, the
 * position is stored in a per-thread slot through UnihopperFluidHooks, but only if the block there
 * is a UnihopperBlock. The static isNeighborStateHidingOverlay check has no position argument, so
 * it reads that slot and then clears it. It reports the overlay as hidden for water when the
 * neighbor is the state directly above the hopper and the face is DOWN. The hand-off only works if
 * the overlay check runs on the same thread after the tesselate call that stored the position.
 * getHeight is cut short for any unihopper state.
 */
package net.evlaza.unihopper.mixin;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.evlaza.unihopper.block.custom.UnihopperBlock;
import net.evlaza.unihopper.util.hooks.UnihopperFluidHooks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.LiquidBlockRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@OnlyIn(Dist.CLIENT)
@Mixin(LiquidBlockRenderer.class)
public abstract class LiquidBlockRendererMixin {

    // Remembers the position of a unihopper being rendered so the static overlay check below can see it
    @Inject(method = "tesselate", at = @At("HEAD"))
    private void storeThreadLocalImmutableBlockPos(@NotNull BlockAndTintGetter level, @NotNull BlockPos blockPos, VertexConsumer buffer, @NotNull BlockState blockState, FluidState fluidState, CallbackInfo ci) {
        if (level.getBlockState(blockPos).getBlock() instanceof UnihopperBlock) {
            UnihopperFluidHooks.setBlockPos(blockPos);
        }
    }

    @Inject(method = "isNeighborStateHidingOverlay", at = @At("HEAD"), cancellable = true)
    private static void cullTopFaceOfWater(FluidState selfState, BlockState otherState, Direction neighborFace, CallbackInfoReturnable<Boolean> cir) {
        BlockPos blockPos = UnihopperFluidHooks.getBlockPos();
        // The slot is cleared at once, so only the first overlay check after a stored position can
        // see it. Later checks get null and fall through to the vanilla logic.
        UnihopperFluidHooks.clearBlockPos();
        // With no world loaded, the level is null and fails the instanceof test, so the vanilla
        // result stands.
        if (blockPos != null && (Object) Minecraft.getInstance().level instanceof ClientLevel clientLevel)
            if (clientLevel.getBlockState(blockPos).getBlock() instanceof UnihopperBlock && selfState.is(Fluids.WATER))
                if (otherState == clientLevel.getBlockState(blockPos.above()) && neighborFace == Direction.DOWN)
                    cir.setReturnValue(true);
    }

    /**
     * Any unihopper state reports height 0.625 whatever the fluid's amount.
     */
    @Inject(method = "getHeight(Lnet/minecraft/world/level/BlockAndTintGetter;Lnet/minecraft/world/level/material/Fluid;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/material/FluidState;)F", at = @At("HEAD"), cancellable = true)
    private void getUnihopperWaterHeight(BlockAndTintGetter level, Fluid fluid, BlockPos pos, @NotNull BlockState blockState, FluidState fluidState, CallbackInfoReturnable<Float> cir) {
        // Returning at HEAD skips the vanilla calculation entirely; 0.625 is ten sixteenths of a
        // block.
        if (blockState.getBlock() instanceof UnihopperBlock)
            cir.setReturnValue(0.625F);
    }
}
