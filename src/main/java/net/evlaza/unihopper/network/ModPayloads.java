/*
 * Registers the mod's network payloads and offers helpers that wrap them in vanilla custom payload
 * packets. CompoundTagUpdate travels both ways, each direction going to its own handler singleton.
 * SoundEventUpdate only goes from server to client. Handlers are declared to run on the network
 * thread, so the handler classes queue their real work for the main thread. BLOCK_POS is a
 * fixed-width block position codec.
 */
package net.evlaza.unihopper.network;

import io.netty.buffer.ByteBuf;

import net.evlaza.unihopper.menu.custom.UnihopperMenu;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.DirectionalPayloadHandler;
import net.neoforged.neoforge.network.registration.HandlerThread;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "unihopper", bus = EventBusSubscriber.Bus.MOD)
public class ModPayloads {
    @SubscribeEvent
    public static void register(@NotNull final RegisterPayloadHandlersEvent event) {
        // Version "1" labels this payload set for the network channel.
        final PayloadRegistrar registrar = event.registrar("1").executesOn(HandlerThread.NETWORK);
        registrar
                .playBidirectional(
                        UnihopperMenu.Payloads.CompoundTagUpdate.ID,
                        UnihopperMenu.Payloads.CompoundTagUpdate.CODEC,
                        new DirectionalPayloadHandler<>(
                                PayloadToClientHandler.getInstance()::handleCompoundTagUpdate,
                                PayloadToServerHandler.getInstance()::handleCompoundTagUpdate
                        )
                )
                .playToClient(
                        UnihopperMenu.Payloads.SoundEventUpdate.ID,
                        UnihopperMenu.Payloads.SoundEventUpdate.CODEC,
                        PayloadToClientHandler.getInstance()::handleSoundEventUpdate
                );
    }

    /**
     * Each coordinate takes a full four-byte big-endian int, 12 bytes in all. For example, (1, 64,
     * -3) writes 00000001 00000040 FFFFFFFD. decode must read x, y, z in the same order encode
     * writes them.
     */
    public static final StreamCodec<ByteBuf, BlockPos> BLOCK_POS = new StreamCodec<>() {
        @Override
        public @NotNull BlockPos decode(@NotNull ByteBuf buf) {
            int x = buf.readInt();
            int y = buf.readInt();
            int z = buf.readInt();
            return new BlockPos(x, y, z);
        }

        @Override
        public void encode(@NotNull ByteBuf buf, @NotNull BlockPos blockPos) {
            buf.writeInt(blockPos.getX());
            buf.writeInt(blockPos.getY());
            buf.writeInt(blockPos.getZ());
        }
    };

    public static void sendUnihopperMenuCompoundTagToClient(@NotNull ServerPlayer serverPlayer, CompoundTag compoundTag) {
        serverPlayer.connection.send(new ClientboundCustomPayloadPacket(new UnihopperMenu.Payloads.CompoundTagUpdate(compoundTag)));
    }

    public static void sendUnihopperMenuCompoundTagToServer(@NotNull LocalPlayer localPlayer, CompoundTag compoundTag) {
        localPlayer.connection.send(new ServerboundCustomPayloadPacket(new UnihopperMenu.Payloads.CompoundTagUpdate(compoundTag)));
    }

    /**
     * The sound value is a selector read by the client's sound handler: 1 and 2 play sounds and
     * any other value plays nothing.
     */
    public static void sendUnihopperMenuSoundEventToClient(@NotNull ServerPlayer serverPlayer, BlockPos blockPos, int sound, float volume, float pitch) {
        serverPlayer.connection.send(new ClientboundCustomPayloadPacket(new UnihopperMenu.Payloads.SoundEventUpdate(blockPos, sound, volume, pitch)));
    }
}
