/*
 * Handles tag updates sent by a client, deferring the work to the main thread. Unlike the client
 * side, the update changes nothing unless every check passes. The player must be present, their
 * open menu must be a UnihopperMenu, and the position taken from the tag must hold a unihopper
 * block entity the player can still use. Only then are the menu fields and filter string written,
 * after which UnihopperBlockEntity.setFilterItem is applied.
 */
package net.evlaza.unihopper.network;

import net.evlaza.unihopper.block.entity.custom.UnihopperBlockEntity;
import net.evlaza.unihopper.menu.custom.UnihopperMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public class PayloadToServerHandler {
    private static final PayloadToServerHandler INSTANCE = new PayloadToServerHandler();
    public static PayloadToServerHandler getInstance() {
        return INSTANCE;
    }

    public void handleCompoundTagUpdate(@NotNull final UnihopperMenu.Payloads.CompoundTagUpdate data, @NotNull final IPayloadContext context) {
        context.enqueueWork(() -> Work.compoundTag(context.player(), data.compoundTag()));
    }

    private static class Work {
        protected static void compoundTag(Player player, CompoundTag compoundTag) {
            if (player == null) return;
            BlockPos blockPos = new BlockPos(
                    compoundTag.getIntOr("x", 0),
                    compoundTag.getIntOr("y", 0),
                    compoundTag.getIntOr("z", 0));
            // Both checks return before any state is written, so a stale or wrong position leaves
            // the menu and block entity untouched.
            if (!(player.containerMenu instanceof UnihopperMenu unihopperMenu)) return;
            if (!(player.level().getBlockEntity(blockPos) instanceof UnihopperBlockEntity unihopperBlockEntity)
                    || !Container.stillValidBlockEntity(unihopperBlockEntity, player)) return;

            unihopperMenu.compoundTag = compoundTag;
            unihopperMenu.blockPos = blockPos;

            unihopperBlockEntity.filterItem = compoundTag.getStringOr("FilterItem", "");
            unihopperBlockEntity.setChanged();
            UnihopperBlockEntity.setFilterItem(player.level(), unihopperBlockEntity, compoundTag);
        }
    }
}
