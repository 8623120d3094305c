// Stand-in for Connection: what one side sends reaches the joined player of the other.
package net.minecraft.network;

import net.minecraft.network.protocol.common.*;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class Connection {
	public Player peer;
	public void send(Object packet) { PayloadRegistrar.deliver(packet instanceof ClientboundCustomPayloadPacket custom ? custom.payload() : ((ServerboundCustomPayloadPacket) packet).payload(), peer); }
}
