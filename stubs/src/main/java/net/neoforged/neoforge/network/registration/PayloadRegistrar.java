// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
    public static final Map<ResourceLocation, Registration<?>> PAYLOADS = new LinkedHashMap<>();
    public PayloadRegistrar executesOn(HandlerThread thread) { return this; }
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
        PAYLOADS.put(type.id(), new Registration<>(reader, handler, false));
        return this;
    }
    public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
        PAYLOADS.put(type.id(), new Registration<>(reader, handler, true));
        return this;
    }
    public static <T extends CustomPacketPayload> void deliver(T payload, Player receiver) {
        Registration<T> registration = (Registration<T>) PAYLOADS.get(payload.type().id());
        if (!receiver.level().isClientSide && !registration.toServer) throw new IllegalStateException(payload.type().id() + " is not registered towards the server");
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), null);
        registration.codec.encode(buffer, payload);
        registration.handler.handle(registration.codec.decode(buffer), new IPayloadContext() {
            public Player player() { return receiver; }
            public CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
        });
    }
    public record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toServer) {}
}
