package net.evlaza.unihopper.block.entity.custom;

import net.evlaza.unihopper.block.entity.ModBlockEntities;
import net.evlaza.unihopper.client.config.UnihopperConfig;
import net.evlaza.unihopper.menu.custom.UnihopperMenu;
import net.evlaza.unihopper.network.ModPayloads;
import net.evlaza.unihopper.util.ModUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.Hopper;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UnihopperBlockEntity extends BaseContainerBlockEntity implements Hopper {
    public static final SoundEvent NEW_FILTER_SOUND = SoundEvents.ITEM_FRAME_ADD_ITEM;
    // Ticks to wait after an item was moved.
    private static final int MOVE_COOLDOWN = 8;

    // The registry key of the filter item; empty means no filter.
    public String filterItem = "";
    private NonNullList<ItemStack> items = NonNullList.withSize(UnihopperMenu.CONTAINER_SIZE, ItemStack.EMPTY);
    private int cooldownTime = 0;

    public UnihopperBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.UNIHOPPER_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, items, registries);
        tag.putString("FilterItem", filterItem);
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        items = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, items, registries);
        filterItem = tag.getStringOr("FilterItem", "");
    }

    // Carries the items and the filter to clients.
    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    protected @NotNull Component getDefaultName() {
        return Component.translatable("container.unihopper");
    }

    @Override
    protected @NotNull NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    protected void setItems(@NotNull NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    protected @NotNull AbstractContainerMenu createMenu(int containerId, @NotNull Inventory inventory) {
        return new UnihopperMenu(containerId, inventory, getBlockPos());
    }

    @Override
    public int getContainerSize() {
        return UnihopperMenu.CONTAINER_SIZE;
    }

    // With filtering on, only a stack matching a set filter may go in, from a hopper or any other source.
    @Override
    public boolean canPlaceItem(int slot, @NotNull ItemStack stack) {
        return !UnihopperConfig.isItemFilteringEnabled.get() || (hasFilterItem(level, this) && hasMatchingFilterItem(level, this, stack));
    }

    @Override
    public double getLevelX() {
        return worldPosition.getX() + 0.5;
    }

    @Override
    public double getLevelY() {
        return worldPosition.getY() + 0.5;
    }

    @Override
    public double getLevelZ() {
        return worldPosition.getZ() + 0.5;
    }

    @Override
    public boolean isGridAligned() {
        return true;
    }

    // Pushes one item into the container below and pulls one from the container above, then waits.
    public static void serverTick(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull UnihopperBlockEntity unihopperBlockEntity) {
        if (--unihopperBlockEntity.cooldownTime > 0) return;
        unihopperBlockEntity.cooldownTime = 0;
        boolean moved = unihopperBlockEntity.pushItem(level, pos);
        if (!unihopperBlockEntity.isFull()) moved |= HopperBlockEntity.suckInItems(level, unihopperBlockEntity);
        if (moved) {
            unihopperBlockEntity.cooldownTime = MOVE_COOLDOWN;
            unihopperBlockEntity.setChanged();
        }
    }

    private boolean pushItem(Level level, BlockPos pos) {
        Container below = HopperBlockEntity.getContainerAt(level, pos.below());
        ItemStack stack = getItem(0);
        if (below == null || stack.isEmpty()) return false;
        int count = stack.getCount();
        if (HopperBlockEntity.addItem(this, below, removeItem(0, 1), Direction.UP).isEmpty()) {
            below.setChanged();
            return true;
        }
        stack.setCount(count);
        if (count == 1) setItem(0, stack);
        return false;
    }

    private boolean isFull() {
        ItemStack stack = getItem(0);
        return !stack.isEmpty() && stack.getCount() >= getMaxStackSize(stack);
    }

    // A null block entity stands for the unihopper whose menu is open on this client.
    private static @Nullable UnihopperMenu openMenu() {
        return Minecraft.getInstance().player != null && Minecraft.getInstance().player.containerMenu instanceof UnihopperMenu unihopperMenu ? unihopperMenu : null;
    }

    private static String getFilterItem(@Nullable UnihopperBlockEntity unihopperBlockEntity) {
        if (unihopperBlockEntity != null) return unihopperBlockEntity.filterItem;
        UnihopperMenu unihopperMenu = openMenu();
        return unihopperMenu != null ? unihopperMenu.compoundTag.getStringOr("FilterItem", "") : "";
    }

    public static boolean hasFilterItem(Level level, @Nullable UnihopperBlockEntity unihopperBlockEntity) {
        return !getFilterItem(unihopperBlockEntity).isEmpty();
    }

    public static boolean hasNoFilterItem(Level level, @Nullable UnihopperBlockEntity unihopperBlockEntity) {
        return getFilterItem(unihopperBlockEntity).isEmpty();
    }

    public static boolean hasMatchingFilterItem(Level level, @Nullable UnihopperBlockEntity unihopperBlockEntity, @NotNull ItemStack itemStack) {
        return getFilterItem(unihopperBlockEntity).equals(ModUtils.getItemKey(itemStack));
    }

    // A stack put into the empty slot becomes the filter unless it already is the filter.
    public static boolean validFilterItemSwap(Level level, @Nullable UnihopperBlockEntity unihopperBlockEntity, @NotNull ItemStack itemStack) {
        UnihopperMenu unihopperMenu = openMenu();
        boolean slotEmpty = unihopperBlockEntity != null ? unihopperBlockEntity.isEmpty() : unihopperMenu != null && !unihopperMenu.getSlot(0).hasItem();
        return slotEmpty && !hasMatchingFilterItem(level, unihopperBlockEntity, itemStack);
    }

    public static void setFilterItem(@NotNull Level level, @Nullable UnihopperBlockEntity unihopperBlockEntity, @NotNull String filterItem) {
        UnihopperMenu unihopperMenu = openMenu();
        CompoundTag compoundTag = unihopperBlockEntity != null ? unihopperBlockEntity.saveWithFullMetadata(level.registryAccess())
                : unihopperMenu != null ? unihopperMenu.compoundTag.copy() : new CompoundTag();
        compoundTag.putString("FilterItem", filterItem);
        setFilterItem(level, unihopperBlockEntity, compoundTag);
    }

    /**
     * On a client, a null block entity sends the tag to the server, and a client block entity only takes the value.
     * On the server, the filter is stored and the fresh tag goes to every player; sound code 1 plays when it changed.
     */
    public static void setFilterItem(@NotNull Level level, @Nullable UnihopperBlockEntity unihopperBlockEntity, @NotNull CompoundTag compoundTag) {
        String filterItem = compoundTag.getStringOr("FilterItem", "");
        if (level.isClientSide) {
            if (unihopperBlockEntity != null) unihopperBlockEntity.filterItem = filterItem;
            else if (Minecraft.getInstance().player != null) ModPayloads.sendUnihopperMenuCompoundTagToServer(Minecraft.getInstance().player, compoundTag);
            return;
        }
        if (unihopperBlockEntity == null || !(level instanceof ServerLevel serverLevel)) return;
        boolean changed = !filterItem.equals(unihopperBlockEntity.filterItem);
        unihopperBlockEntity.filterItem = filterItem;
        unihopperBlockEntity.setChanged();
        CompoundTag updatedTag = unihopperBlockEntity.saveWithFullMetadata(level.registryAccess());
        for (ServerPlayer serverPlayer : serverLevel.players()) {
            ModPayloads.sendUnihopperMenuCompoundTagToClient(serverPlayer, updatedTag);
            if (changed) ModPayloads.sendUnihopperMenuSoundEventToClient(serverPlayer, unihopperBlockEntity.getBlockPos(), 1, 1.0F, 1.0F);
        }
    }
}
