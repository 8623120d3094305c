/*
 * Registers a block item for each of the eight hopper blocks in a deferred item register. Each
 * item has the same id as its block, so placing the item gives back the same weather stage and wax
 * state. Every item uses new default Item.Properties, so none stacks differently from another. The
 * handles can be used only after register has attached the register to the mod event bus.
 */
package net.evlaza.unihopper.block.item;

import net.evlaza.unihopper.block.ModBlocks;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockItems {
    /**
     * The namespace matches ModBlocks, so ids such as unihopper:unihopper_waxed match between
     * block and item.
     */
    public static final DeferredRegister.Items BLOCK_ITEMS =
            DeferredRegister.createItems("unihopper");


    //unaffected
    public static final DeferredItem<BlockItem> UNIHOPPER_BLOCK_ITEM =
            BLOCK_ITEMS.registerSimpleBlockItem("unihopper", ModBlocks.UNIHOPPER_BLOCK, new Item.Properties());

    //exposed
    public static final DeferredItem<BlockItem> UNIHOPPER_BLOCK_ITEM_EXPOSED =
            BLOCK_ITEMS.registerSimpleBlockItem("unihopper_exposed", ModBlocks.UNIHOPPER_BLOCK_EXPOSED, new Item.Properties());

    //weathered
    public static final DeferredItem<BlockItem> UNIHOPPER_BLOCK_ITEM_WEATHERED =
            BLOCK_ITEMS.registerSimpleBlockItem("unihopper_weathered", ModBlocks.UNIHOPPER_BLOCK_WEATHERED, new Item.Properties());

    //oxidized
    public static final DeferredItem<BlockItem> UNIHOPPER_BLOCK_ITEM_OXIDIZED =
            BLOCK_ITEMS.registerSimpleBlockItem("unihopper_oxidized", ModBlocks.UNIHOPPER_BLOCK_OXIDIZED, new Item.Properties());

    //unaffected waxed
    public static final DeferredItem<BlockItem> UNIHOPPER_BLOCK_ITEM_WAXED =
            BLOCK_ITEMS.registerSimpleBlockItem("unihopper_waxed", ModBlocks.UNIHOPPER_BLOCK_WAXED, new Item.Properties());

    //exposed waxed
    public static final DeferredItem<BlockItem> UNIHOPPER_BLOCK_ITEM_EXPOSED_WAXED =
            BLOCK_ITEMS.registerSimpleBlockItem("unihopper_exposed_waxed", ModBlocks.UNIHOPPER_BLOCK_EXPOSED_WAXED, new Item.Properties());

    //weathered waxed
    public static final DeferredItem<BlockItem> UNIHOPPER_BLOCK_ITEM_WEATHERED_WAXED =
            BLOCK_ITEMS.registerSimpleBlockItem("unihopper_weathered_waxed", ModBlocks.UNIHOPPER_BLOCK_WEATHERED_WAXED, new Item.Properties());

    //oxidized waxed
    public static final DeferredItem<BlockItem> UNIHOPPER_BLOCK_ITEM_OXIDIZED_WAXED =
            BLOCK_ITEMS.registerSimpleBlockItem("unihopper_oxidized_waxed", ModBlocks.UNIHOPPER_BLOCK_OXIDIZED_WAXED, new Item.Properties());

    public static void register(IEventBus eventBus) {
        // The item handles need the block handles to resolve, so the blocks must be registered as
        // well.
        BLOCK_ITEMS.register(eventBus);
    }
}
