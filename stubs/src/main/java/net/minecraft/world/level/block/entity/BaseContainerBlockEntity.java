// Stand-in for BaseContainerBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
	protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) { super(type, pos, blockState); }
	protected abstract Component getDefaultName();
	protected abstract NonNullList<ItemStack> getItems();
	protected abstract void setItems(NonNullList<ItemStack> items);
	protected abstract AbstractContainerMenu createMenu(int containerId, Inventory inventory);
	/**
	 * No custom name is kept, so this is always the default name, unlike Minecraft's.
	 */
	public Component getDisplayName() { return getDefaultName(); }
	/**
	 * Skips the lock check through which Minecraft's returns null for a locked container.
	 */
	public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) { return createMenu(containerId, playerInventory); }
	public boolean isEmpty() { return getItems().stream().allMatch(ItemStack::isEmpty); }
	public ItemStack getItem(int slot) { return getItems().get(slot); }
	public ItemStack removeItem(int slot, int amount) { setChanged(); return getItems().get(slot).split(amount); }
	public void setItem(int slot, ItemStack stack) { getItems().set(slot, stack); setChanged(); }
	public boolean stillValid(Player player) { return Container.stillValidBlockEntity(this, player); }
}
