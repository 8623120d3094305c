/*
 * Handles payloads that arrive on the client. Each handler defers its work through enqueueWork so
 * the menu, block entity and level are touched on the main thread rather than the network thread.
 * A tag update reads a block position from the tag's x, y and z keys. It copies the tag into an
 * open unihopper menu and the FilterItem string into the unihopper block entity at that position.
 * Each of these updates applies independently of the other.
 */
package net.evlaza.unihopper.network;

import net.evlaza.unihopper.block.custom.UnihopperBlock;
import net.evlaza.unihopper.block.entity.custom.UnihopperBlockEntity;
import net.evlaza.unihopper.menu.custom.UnihopperMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public class PayloadToClientHandler {
    private static final PayloadToClientHandler INSTANCE = new PayloadToClientHandler();
    public static PayloadToClientHandler getInstance() {
        return INSTANCE;
    }

    public void handleCompoundTagUpdate(@NotNull final UnihopperMenu.Payloads.CompoundTagUpdate data, @NotNull final IPayloadContext context) {
        context.enqueueWork(() -> Work.compoundTag(context.player(), data.compoundTag()));
    }

    public void handleSoundEventUpdate(@NotNull final UnihopperMenu.Payloads.SoundEventUpdate data, @NotNull final IPayloadContext context) {
        context.enqueueWork(() -> Work.soundEvent(context.player(), data.blockPos(), data.sound(), data.volume(), data.pitch()));
    }

    private static class Work {
        protected static void compoundTag(Player player, CompoundTag compoundTag) {
            // context.player() can be null, for example if no player is present when the queued
            // work runs.
            if (player == null) return;
            // A missing key falls back to 0, so a tag without coordinates targets (0, 0, 0).
            BlockPos blockPos = new BlockPos(
                    compoundTag.getIntOr("x", 0),
                    compoundTag.getIntOr("y", 0),
                    compoundTag.getIntOr("z", 0));
            if (player.containerMenu instanceof UnihopperMenu unihopperMenu) {
                unihopperMenu.compoundTag = compoundTag;
                unihopperMenu.blockPos = blockPos;
            }

            if (player.level().getBlockEntity(blockPos) instanceof UnihopperBlockEntity unihopperBlockEntity) {
                // A missing FilterItem key gives an empty string.
                unihopperBlockEntity.filterItem = compoundTag.getStringOr("FilterItem", "");
                unihopperBlockEntity.setChanged();
            }
        }

        protected static void soundEvent(Player player, BlockPos pos, int sound, float volume,  float pitch) {
            if (player == null) return;
            switch (sound) {
                case 1 -> player.level().playSound(player, pos, UnihopperBlockEntity.NEW_FILTER_SOUND, SoundSource.BLOCKS, volume, pitch);
                // With distance delay on, volume is scaled by ten, so 0.5 becomes 5.0.
                case 2 -> player.level().playLocalSound(pos, UnihopperBlock.OXIDIZE_SOUND, SoundSource.AMBIENT, volume * 10.0F, pitch, true);
            }
        }
    }
}
