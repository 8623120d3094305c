/*
 * Block entity holding the hopper slot, an item filter and a move cooldown. serverTick uses the
 * vanilla hopper helpers to push one item down and pull items in from above, and canPlaceItem
 * admits only stacks matching the filter when filtering is on. The filter helpers treat a null
 * block entity as the unihopper menu open on this client: they read the menu's tag and send
 * changes to the server. The server stores the filter and sends the updated tag, plus a sound on
 * change, to every player in the level. Besides the base class's data, save data holds slot 0's
 * item id and count and the filter key.
 */
package net.evlaza.unihopper.block.entity.custom;

import net.evlaza.unihopper.block.entity.ModBlockEntities;
import net.evlaza.unihopper.client.config.UnihopperConfig;
import net.evlaza.unihopper.menu.custom.UnihopperMenu;
import net.evlaza.unihopper.network.ModPayloads;
import net.evlaza.unihopper.util.ModUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class UnihopperBlockEntity extends BaseContainerBlockEntity implements Hopper {
    public static final SoundEvent NEW_FILTER_SOUND = SoundEvents.ITEM_FRAME_ADD_ITEM;

    // The registry key of the filter item; empty means no filter.
    public String filterItem = "";
    /**
     * Save data and serverTick use only index 0.
     */
    private NonNullList<ItemStack> items = NonNullList.withSize(UnihopperMenu.CONTAINER_SIZE, ItemStack.EMPTY);
    /**
     * serverTick decrements this before testing it, so 0 means it acts on the next tick.
     */
    private int cooldownTime = 0;

    public UnihopperBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.UNIHOPPER_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Only the item id and count are written; an empty slot gives the air id and count 0.
        tag.putString("Item", ModUtils.getItemKey(items.get(0)));
        tag.putInt("Count", items.get(0).getCount());
        tag.putString("FilterItem", filterItem);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Missing keys read as air with count 0, an empty stack. An id the item registry lacks
        // gives its default entry, air.
        items.set(0, new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(tag.getStringOr("Item", "minecraft:air"))), tag.getIntOr("Count", 0)));
        filterItem = tag.getStringOr("FilterItem", "");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return saveWithFullMetadata(registries); }

    @Override
    protected Component getDefaultName() { return Component.translatable("container.unihopper"); }

    @Override
    protected NonNullList<ItemStack> getItems() { return items; }

    @Override
    protected void setItems(NonNullList<ItemStack> items) { this.items = items; }

    /**
     * The server-side menu gets only the position. The client's copy reads the position and tag
     * from the buffer written in UnihopperBlock.useWithoutItem.
     */
    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) { return new UnihopperMenu(containerId, inventory, getBlockPos()); }

    @Override
    public int getContainerSize() { return UnihopperMenu.CONTAINER_SIZE; }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // With filtering off, anything is accepted. With it on, a filter must be set and the
        // stack's id must equal it, so a unihopper with no filter then accepts nothing. For
        // example, filter "minecraft:dirt" admits dirt and refuses stone.
        return !UnihopperConfig.isItemFilteringEnabled.get() || (hasFilterItem(level, this) && hasMatchingFilterItem(level, this, stack));
    }

    /**
     * Centre of the block. suckInItems uses these coordinates and isGridAligned to find item
     * entities above.
     */
    @Override
    public double getLevelX() { return worldPosition.getX() + 0.5; }

    @Override
    public double getLevelY() { return worldPosition.getY() + 0.5; }

    @Override
    public double getLevelZ() { return worldPosition.getZ() + 0.5; }

    @Override
    public boolean isGridAligned() { return true; }

    // Pushes one item into the container below and pulls one from the container above, then waits 8 ticks.
    public static void serverTick(Level level, BlockPos pos, BlockState state, UnihopperBlockEntity unihopperBlockEntity) {
        // After a move sets the cooldown to 8, the next 7 ticks return here and the 8th acts.
        if (--unihopperBlockEntity.cooldownTime > 0) return;
        ItemStack stack = unihopperBlockEntity.getItem(0);
        Container below = HopperBlockEntity.getContainerAt(level, pos.below());
        // Offers a one-item copy into the container below, entering through its UP face. An empty
        // remainder means it fit, and only then is the real slot reduced.
        boolean moved = below != null && !stack.isEmpty() && HopperBlockEntity.addItem(unihopperBlockEntity, below, stack.copyWithCount(1), Direction.UP).isEmpty();
        if (moved) unihopperBlockEntity.removeItem(0, 1);
        // The stack is the live slot stack, so after a push its count is already one lower here.
        // Pulling goes through canPlaceItem, so the filter also limits what is sucked in.
        if (stack.getCount() < stack.getMaxStackSize()) moved |= HopperBlockEntity.suckInItems(level, unihopperBlockEntity);
        // A push or a pull starts the cooldown. If nothing moved, it is 0 and the next tick tries
        // again.
        unihopperBlockEntity.cooldownTime = moved ? HopperBlockEntity.MOVE_ITEM_SPEED : 0;
    }

    // A null block entity stands for the unihopper whose menu is open on this client.
    private static AbstractContainerMenu openMenu() {
        // Works only on the client, where the local player exists.
        return Minecraft.getInstance().player.containerMenu;
    }

    private static String getFilterItem(UnihopperBlockEntity unihopperBlockEntity) {
        if (unihopperBlockEntity != null) return unihopperBlockEntity.filterItem;
        // With no unihopper menu open, the filter reads as empty.
        return openMenu() instanceof UnihopperMenu menu ? menu.compoundTag.getStringOr("FilterItem", "") : "";
    }

    public static boolean hasFilterItem(Level level, UnihopperBlockEntity unihopperBlockEntity) { return !getFilterItem(unihopperBlockEntity).isEmpty(); }

    public static boolean hasNoFilterItem(Level level, UnihopperBlockEntity unihopperBlockEntity) { return getFilterItem(unihopperBlockEntity).isEmpty(); }

    public static boolean hasMatchingFilterItem(Level level, UnihopperBlockEntity unihopperBlockEntity, ItemStack itemStack) {
        // Compares registry ids as strings, so count and components play no part: filter
        // "minecraft:dirt" matches a stack of 5 dirt.
        return getFilterItem(unihopperBlockEntity).equals(ModUtils.getItemKey(itemStack));
    }

    // A stack put into the empty slot becomes the filter, unless it already is the filter.
    public static boolean validFilterItemSwap(Level level, UnihopperBlockEntity unihopperBlockEntity, ItemStack itemStack) {
        // With a block entity, its slots are checked; otherwise the open menu's first slot is
        // checked, and with no unihopper menu open the result is false.
        boolean slotEmpty = unihopperBlockEntity != null ? unihopperBlockEntity.isEmpty() : openMenu() instanceof UnihopperMenu menu && !menu.getSlot(0).hasItem();
        // For example, with filter "minecraft:dirt" and an empty slot, clicking stone gives true
        // and stone becomes the filter, while clicking dirt gives false.
        return slotEmpty && !hasMatchingFilterItem(level, unihopperBlockEntity, itemStack);
    }

    public static void setFilterItem(Level level, UnihopperBlockEntity unihopperBlockEntity, String filterItem) {
        // A block entity reads only the filter key; a client sends the open menu's tag on.
        CompoundTag compoundTag = unihopperBlockEntity == null && openMenu() instanceof UnihopperMenu menu ? menu.compoundTag.copy() : new CompoundTag();
        // Only this key is overwritten, so the rest of the menu's tag is sent unchanged.
        compoundTag.putString("FilterItem", filterItem);
        setFilterItem(level, unihopperBlockEntity, compoundTag);
    }

    // A client sends the tag to the server, or only takes the value into its block entity; the server stores the
    // filter and sends the fresh tag to every player, with sound code 1 when the filter changed.
    public static void setFilterItem(Level level, UnihopperBlockEntity unihopperBlockEntity, CompoundTag compoundTag) {
        // A tag without the key clears the filter.
        String filterItem = compoundTag.getStringOr("FilterItem", "");
        if (level.isClientSide && unihopperBlockEntity == null)
            ModPayloads.sendUnihopperMenuCompoundTagToServer(Minecraft.getInstance().player, compoundTag);
        // A client with no block entity stops after sending. The server, or a client holding the
        // block entity, goes on to store the key.
        if (unihopperBlockEntity == null) return;
        // Compared before the write so the sound goes out only on a real change; resending the
        // same key updates clients silently.
        boolean changed = !filterItem.equals(unihopperBlockEntity.filterItem);
        unihopperBlockEntity.filterItem = filterItem;
        // A client-side block entity stops after taking the value, so it is neither marked changed
        // nor broadcast.
        if (!(level instanceof ServerLevel serverLevel)) return;
        unihopperBlockEntity.setChanged();
        CompoundTag updatedTag = unihopperBlockEntity.saveWithFullMetadata(level.registryAccess());
        // Every player in the level gets the tag, not only those viewing this unihopper.
        for (ServerPlayer serverPlayer : serverLevel.players()) {
            ModPayloads.sendUnihopperMenuCompoundTagToClient(serverPlayer, updatedTag);
            if (changed) ModPayloads.sendUnihopperMenuSoundEventToClient(serverPlayer, unihopperBlockEntity.getBlockPos(), 1, 1.0F, 1.0F);
        }
    }
}
