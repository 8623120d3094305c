// Stand-in for DirectionalPayloadHandler.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public record DirectionalPayloadHandler<T extends CustomPacketPayload>(PayloadRegistrar.Handler<T> clientSide, PayloadRegistrar.Handler<T> serverSide) implements PayloadRegistrar.Handler<T> {
	/**
	 * Picks by level side; NeoForge's picks by packet flow.
	 */
	public void handle(T payload, IPayloadContext context) { (context.player().level().isClientSide ? clientSide : serverSide).handle(payload, context); }
}
