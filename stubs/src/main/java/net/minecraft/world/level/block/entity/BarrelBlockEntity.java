// Stand-in for Minecraft's BarrelBlockEntity, without its menu.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class BarrelBlockEntity extends BaseContainerBlockEntity {
    NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
    public BarrelBlockEntity(BlockPos pos, BlockState blockState) { super(BlockEntityType.BARREL, pos, blockState); }
    public int getContainerSize() { return 27; }
    protected Component getDefaultName() { return null; }
    protected NonNullList<ItemStack> getItems() { return items; }
    protected void setItems(NonNullList<ItemStack> items) { this.items = items; }
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) { return null; }
}
