// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketListener {
    public ServerPlayer server;
    public void send(Packet packet) { PayloadRegistrar.deliver(((ServerboundCustomPayloadPacket) packet).payload(), server); }
}
