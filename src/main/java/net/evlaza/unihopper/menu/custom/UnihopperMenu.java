/*
 * Menu for a block entity with a single slot, plus the two custom payload records it defines. The
 * constructor that takes a position snapshots the block entity's full NBT. The buffer constructor
 * reads a position followed by an NBT compound and keeps that tag instead. When item filtering is
 * enabled, the one container slot doubles as a filter selector: placing an item may set the filter
 * instead of inserting it, and left-clicking the empty slot with nothing carried clears the
 * filter. When the client closes the menu, the saved tag is passed back to setFilterItem.
 */
package net.evlaza.unihopper.menu.custom;

import io.netty.buffer.ByteBuf;

import net.evlaza.unihopper.block.entity.custom.UnihopperBlockEntity;
import net.evlaza.unihopper.client.config.UnihopperConfig;
import net.evlaza.unihopper.menu.ModMenuTypes;
import net.evlaza.unihopper.network.ModPayloads;
import net.evlaza.unihopper.util.ModUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class UnihopperMenu extends AbstractContainerMenu
{
    // Container Size
    public static final int CONTAINER_SIZE = 1;

    // Network payloads
    public static class Payloads {
        /**
         * Carries a whole CompoundTag under the unihopper_compoundtag id, and its codec writes and
         * reads just that one field.
         */
        public record CompoundTagUpdate(CompoundTag compoundTag) implements CustomPacketPayload {
            public static final Type<CompoundTagUpdate> ID = new Type<>(ResourceLocation.fromNamespaceAndPath("unihopper", "unihopper_compoundtag"));
            public static final StreamCodec<ByteBuf, CompoundTagUpdate> CODEC = StreamCodec.composite(
                    ByteBufCodecs.COMPOUND_TAG, CompoundTagUpdate::compoundTag,
                    CompoundTagUpdate::new
            );

            @Override
            public @NotNull CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return ID; }
        }
        /**
         * The composite codec writes the position, the int sound value, volume and pitch in that
         * order, and reads them back in the same order.
         */
        public record SoundEventUpdate(BlockPos blockPos, int sound, float volume, float pitch) implements CustomPacketPayload {
            public static final Type<SoundEventUpdate> ID = new Type<>(ResourceLocation.fromNamespaceAndPath("unihopper", "unihopper_soundevent"));
            public static final StreamCodec<ByteBuf, SoundEventUpdate> CODEC = StreamCodec.composite(
                    ModPayloads.BLOCK_POS, SoundEventUpdate::blockPos,
                    ByteBufCodecs.INT, SoundEventUpdate::sound,
                    ByteBufCodecs.FLOAT, SoundEventUpdate::volume,
                    ByteBufCodecs.FLOAT, SoundEventUpdate::pitch,
                    SoundEventUpdate::new
            );

            @Override
            public @NotNull CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return ID; }
        }
    }

    // Block Entity Container and NBT
    public UnihopperBlockEntity unihopperContainer = null;
    public CompoundTag compoundTag = new CompoundTag();
    /**
     * Stays BlockPos.ZERO when no unihopper block entity is found at the requested position.
     */
    public BlockPos blockPos = BlockPos.ZERO;

    public UnihopperMenu(int containerId, Inventory playerInventory, FriendlyByteBuf buf) {
        // Reading the position here advances the reader index, so the buffer is rewound below
        // before it is read again.
        this(containerId, playerInventory, (buf != null ? buf.readBlockPos() : BlockPos.ZERO));

        if (buf != null) {
            // Re-read the buffer from the start
            buf.readerIndex(0);

            // Set block position for containers
            blockPos = buf.readBlockPos();

            // Replaces the snapshot taken by the delegated constructor with the tag sent in the
            // buffer.
            compoundTag = buf.readNbt();

            if (playerInventory.player.level().getBlockEntity(blockPos) instanceof UnihopperBlockEntity unihopperBlockEntity)
                unihopperContainer = unihopperBlockEntity;
        }
    }

    // Constructor
    public UnihopperMenu(int containerId, @NotNull Inventory playerInventory, BlockPos blockPos) {
        super(ModMenuTypes.UNIHOPPER_MENU.get(), containerId);
        Level level = playerInventory.player.level();
        {
            // Set block position for Containers
            if (level.getBlockEntity(blockPos) instanceof UnihopperBlockEntity unihopperBlockEntity) {
                this.blockPos = blockPos;

                compoundTag = unihopperBlockEntity.saveWithFullMetadata(level.registryAccess());

                unihopperContainer = unihopperBlockEntity;
            }
        }

        // Unihopper inventory
        addSlot(new Slot(unihopperContainer != null ? unihopperContainer : new SimpleContainer(CONTAINER_SIZE), 0, 80, 20) {
            @Override
            public boolean mayPlace(@NotNull ItemStack itemStack) {
                if (!UnihopperConfig.isItemFilteringEnabled.get())
                    return true;
                else if ((Object) unihopperContainer instanceof UnihopperBlockEntity unihopperBlockEntity) {
                    // A valid swap stores the item's key as the new filter (an empty string for an
                    // empty stack) and refuses the insert, so the item stays with the player.
                    if (UnihopperBlockEntity.validFilterItemSwap(level, unihopperBlockEntity, itemStack)) {
                        UnihopperBlockEntity.setFilterItem(level, unihopperBlockEntity, itemStack.isEmpty() ? "" : ModUtils.getItemKey(itemStack));
                        return false;
                    } else {
                        // Otherwise the item is accepted only if a filter exists and the item
                        // matches it, so nothing can be placed while no filter is set.
                        return UnihopperBlockEntity.hasFilterItem(level, unihopperBlockEntity) && UnihopperBlockEntity.hasMatchingFilterItem(level, unihopperBlockEntity, itemStack);
                    }
                }
                // Reached only when filtering is on and no block entity backs the slot, so the
                // fallback container accepts nothing.
                return false;
            }
        });

        // Player Inventory
        this.addStandardInventorySlots(playerInventory, 8, 51);

        // Menu
        if (unihopperContainer != null) {
            checkContainerSize(unihopperContainer, CONTAINER_SIZE);
            unihopperContainer.startOpen(playerInventory.player);
        }
    }

    @Override
    public boolean stillValid(@NotNull Player player) { return unihopperContainer.stillValid(player); }

    @Override
    public void clicked(int slotId, int button, @NotNull ClickType clickType, @NotNull Player player) {
        // A left-button pickup, pickup-all or quick-move on the empty container slot, with a
        // filter set and nothing carried, clears the filter on the client and skips default
        // handling. Every other click is handled normally.
        if (UnihopperConfig.isItemFilteringEnabled.get() &&
                player.level().isClientSide && slotId == 0 && button == 0 && (clickType == ClickType.PICKUP || clickType == ClickType.PICKUP_ALL || clickType == ClickType.QUICK_MOVE) &&
                !slots.get(slotId).hasItem() && UnihopperBlockEntity.hasFilterItem(player.level(), null) && player.containerMenu.getCarried().isEmpty()) {

            UnihopperBlockEntity.setFilterItem(player.level(), null, "");
        } else {
            super.clicked(slotId, button, clickType, player);
        }
    }

    @Override
    public @NotNull ItemStack quickMoveStack(@NotNull Player player, int index) {
        // With the standard 36 player slots, slots.size() is 37, so items shift-clicked out of the
        // container try indices 1..36 from the end. Items from any player slot go only to index 0.
        // Returning EMPTY means nothing moved.
        Slot clickedSlot = slots.get(index);

        // Return empty if the slot isn't filled
        if (!clickedSlot.hasItem())
            return ItemStack.EMPTY;

        // Prepare to check the slot's item for moving
        ItemStack stackInSlot = clickedSlot.getItem(), stackInSlotCopy = stackInSlot.copy();

        // Index 0 is the Unihopper inventory, anything above is the Player inventory
        if (index < CONTAINER_SIZE) {
            if (!moveItemStackTo(stackInSlot, CONTAINER_SIZE, this.slots.size(), true))
                return ItemStack.EMPTY;
        } else if (!moveItemStackTo(stackInSlot, 0, CONTAINER_SIZE, false))
            return ItemStack.EMPTY;

        // Clear slot if stackInSlot is Empty.
        if (stackInSlot.isEmpty())
            clickedSlot.setByPlayer(ItemStack.EMPTY);
        else
            clickedSlot.setChanged();

        // Success
        return stackInSlotCopy;
    }

    @Override
    public void removed(@NotNull Player player) {
        super.removed(player);
        // After the default close handling, the client passes the tag captured when the menu
        // opened to setFilterItem.
        if (player.level().isClientSide)
            UnihopperBlockEntity.setFilterItem(player.level(), null, compoundTag);
    }
}
