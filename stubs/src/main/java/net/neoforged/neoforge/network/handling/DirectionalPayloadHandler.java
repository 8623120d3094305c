// Stand-in for NeoForge's DirectionalPayloadHandler.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record DirectionalPayloadHandler<T extends CustomPacketPayload>(IPayloadHandler<T> clientSide, IPayloadHandler<T> serverSide) implements IPayloadHandler<T> {
    public void handle(T payload, IPayloadContext context) { (context.player().level().isClientSide ? clientSide : serverSide).handle(payload, context); }
}
