/*
 * Client-only listener on the mod bus that binds UnihopperRenderer to the hopper block entity type
 * when renderers are registered. It runs after registration, so the supplier's get() already has
 * its value.
 */
package net.evlaza.unihopper.block.entity.client;

import net.evlaza.unihopper.block.entity.ModBlockEntities;
import net.evlaza.unihopper.block.entity.client.renderer.UnihopperRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "unihopper", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModBlockEntityRenderers {
    @SubscribeEvent
    public static void registerBlockEntityRenderers(@NotNull EntityRenderersEvent.RegisterRenderers event) {
        // One renderer instance is made through the constructor reference and serves every hopper
        // block entity of this type.
        event.registerBlockEntityRenderer(
                ModBlockEntities.UNIHOPPER_BLOCK_ENTITY.get(),
                UnihopperRenderer::new
        );
    }
}
