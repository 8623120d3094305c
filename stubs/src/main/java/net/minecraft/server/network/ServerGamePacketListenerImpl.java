// Stand-in for Minecraft's ServerGamePacketListenerImpl: payloads go to the joined client player.
package net.minecraft.server.network;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public record ServerGamePacketListenerImpl(LocalPlayer client) {
    public void send(Packet packet) { PayloadRegistrar.deliver(((ClientboundCustomPayloadPacket) packet).payload(), client); }
}
