// Stand-in for ClientboundCustomPayloadPacket.
package net.minecraft.network.protocol.common;

public record ClientboundCustomPayloadPacket(net.minecraft.network.protocol.common.custom.CustomPacketPayload payload) {}
