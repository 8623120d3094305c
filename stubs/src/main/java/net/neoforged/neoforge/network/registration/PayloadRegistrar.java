// Stand-in for PayloadRegistrar, with IPayloadHandler as its Handler: delivers a payload through its codec to its handler at once.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.*;

/**
 * executesOn ignores its thread, and deliver runs the handler and any enqueued work at once on the
 * caller, where NeoForge schedules handlers and queued work on the main thread.
 */
public class PayloadRegistrar {
	public static final Map<ResourceLocation, Registration<?>> PAYLOADS = new HashMap<>();
	public PayloadRegistrar executesOn(HandlerThread thread) { return this; }
	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> reader, Handler<T> handler) {
		PAYLOADS.put(type.id(), new Registration<>(reader, handler, false));
		return this;
	}
	public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> reader, Handler<T> handler) {
		PAYLOADS.put(type.id(), new Registration<>(reader, handler, true));
		return this;
	}
	// The receiver's side must be registered for the payload; its handler gets the decoded copy.
	public static <T extends CustomPacketPayload> void deliver(T payload, Player receiver) {
		var registration = (Registration<T>) PAYLOADS.get(payload.type().id());
		if (!receiver.level().isClientSide && !registration.toServer) throw new IllegalStateException();
		var buffer = new FriendlyByteBuf(Unpooled.buffer());
		registration.codec.encode(buffer, payload);
		registration.handler.handle(registration.codec.decode(buffer), new IPayloadContext() {
			public Player player() { return receiver; }
			public CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
		});
	}
	record Registration<T extends CustomPacketPayload>(StreamCodec<? super FriendlyByteBuf, T> codec, Handler<T> handler, boolean toServer) {}
	public interface Handler<T extends CustomPacketPayload> {
		void handle(T payload, IPayloadContext context);
	}
}
