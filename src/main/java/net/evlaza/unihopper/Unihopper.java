/*
 * Entry point that the mod loader constructs once with the mod event bus and the mod's container.
 * It wires up registration and the common config.
 */
package net.evlaza.unihopper;

import net.evlaza.unihopper.block.ModBlocks;
import net.evlaza.unihopper.block.entity.ModBlockEntities;
import net.evlaza.unihopper.block.item.ModBlockItems;
import net.evlaza.unihopper.client.config.UnihopperConfig;
import net.evlaza.unihopper.menu.ModMenuTypes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.jetbrains.annotations.NotNull;

@Mod("unihopper")
public class Unihopper
{
    public Unihopper(@NotNull IEventBus modEventBus, @NotNull ModContainer modContainer) {
        // Every deferred register is hooked to the mod bus here, before the registry events fire.
        ModBlocks.register(modEventBus);
        ModBlockItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);

        // A COMMON spec is read on both client and server. Its values are piston movement, item
        // filtering and the filter slot colour, and the block, block entity and screen read them.
        modContainer.registerConfig(ModConfig.Type.COMMON, UnihopperConfig.COMMON_SPEC);
    }
}
