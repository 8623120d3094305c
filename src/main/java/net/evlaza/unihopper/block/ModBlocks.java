/*
 * Registers the mod's eight hopper blocks with a deferred block register under the "unihopper"
 * namespace: four weathering stages, each in a plain form and a waxed form. Each block is a
 * UnihopperBlock built with its WeatherState and with properties from unihopperSharedProperties.
 * The variants differ only in map color and in whether random ticks are on. Only the four unwaxed
 * blocks call randomTicks, so the waxed ones never receive random block ticks. The DeferredBlock
 * handles can be resolved only after register has attached BLOCKS to the mod event bus and block
 * registration has run.
 */
package net.evlaza.unihopper.block;

import net.evlaza.unihopper.block.custom.UnihopperBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    //Registry map
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("unihopper");

    //the block properties shared between the normal and waxed versions


    protected static BlockBehaviour.Properties unihopperSharedProperties() {
        // Each call builds a new Properties object, so the mapColor and randomTicks added by one
        // block do not carry over to another. Strength 3.0 is the break time and 6.0 is the
        // explosion resistance. noOcclusion stops the block from hiding its neighbours' faces,
        // which lets the see-through grate model show what is behind it.
        return BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(3.0F, 6.0F)
            .sound(SoundType.COPPER_GRATE)
            .noOcclusion();
    }

    //unaffected
    public static final DeferredBlock<Block> UNIHOPPER_BLOCK = BLOCKS.registerBlock(
            "unihopper",
            properties -> new UnihopperBlock(WeatheringCopper.WeatherState.UNAFFECTED, properties),
            unihopperSharedProperties().mapColor(MapColor.COLOR_ORANGE).randomTicks());

    //exposed
    public static final DeferredBlock<Block> UNIHOPPER_BLOCK_EXPOSED = BLOCKS.registerBlock(
            "unihopper_exposed",
            properties -> new UnihopperBlock(WeatheringCopper.WeatherState.EXPOSED, properties),
            unihopperSharedProperties().mapColor(MapColor.TERRACOTTA_LIGHT_GRAY).randomTicks());

    //weathered
    public static final DeferredBlock<Block> UNIHOPPER_BLOCK_WEATHERED = BLOCKS.registerBlock(
            "unihopper_weathered",
            properties -> new UnihopperBlock(WeatheringCopper.WeatherState.WEATHERED, properties),
            unihopperSharedProperties().mapColor(MapColor.WARPED_STEM).randomTicks());

    //oxidized
    public static final DeferredBlock<Block> UNIHOPPER_BLOCK_OXIDIZED = BLOCKS.registerBlock(
            "unihopper_oxidized",
            properties -> new UnihopperBlock(WeatheringCopper.WeatherState.OXIDIZED, properties),
            unihopperSharedProperties().mapColor(MapColor.WARPED_NYLIUM).randomTicks());

    //unaffected waxed
    public static final DeferredBlock<Block> UNIHOPPER_BLOCK_WAXED = BLOCKS.registerBlock(
            "unihopper_waxed",
            properties -> new UnihopperBlock(WeatheringCopper.WeatherState.UNAFFECTED, properties),
            unihopperSharedProperties().mapColor(MapColor.COLOR_ORANGE));

    //exposed waxed
    public static final DeferredBlock<Block> UNIHOPPER_BLOCK_EXPOSED_WAXED = BLOCKS.registerBlock(
            "unihopper_exposed_waxed",
            properties -> new UnihopperBlock(WeatheringCopper.WeatherState.EXPOSED, properties),
            unihopperSharedProperties().mapColor(MapColor.TERRACOTTA_LIGHT_GRAY));

    //weathered waxed
    public static final DeferredBlock<Block> UNIHOPPER_BLOCK_WEATHERED_WAXED = BLOCKS.registerBlock(
            "unihopper_weathered_waxed",
            properties -> new UnihopperBlock(WeatheringCopper.WeatherState.WEATHERED, properties),
            unihopperSharedProperties().mapColor(MapColor.WARPED_STEM));

    //oxidized waxed
    public static final DeferredBlock<Block> UNIHOPPER_BLOCK_OXIDIZED_WAXED = BLOCKS.registerBlock(
            "unihopper_oxidized_waxed",
            properties -> new UnihopperBlock(WeatheringCopper.WeatherState.OXIDIZED, properties),
            unihopperSharedProperties().mapColor(MapColor.WARPED_NYLIUM));

    //register the deferred registry to the event bus
    public static void register(IEventBus eventBus) {
        // Must run while the mod is being built, before registry events fire; otherwise get() on
        // the handles above, and the block entity type that uses them, has nothing to return.
        BLOCKS.register(eventBus);
    }
}
