// Stand-in for Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Holds registries themselves; Minecraft's Registries holds only their keys.
 */
public class Registries {
	public static final Registry<Block> BLOCK = BuiltInRegistries.BLOCK;
	public static final Registry<Item> ITEM = BuiltInRegistries.ITEM;
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = BuiltInRegistries.BLOCK_ENTITY_TYPE;
	public static final Registry<MenuType<?>> MENU = BuiltInRegistries.MENU;
}
