// Stand-in for LocalPlayer.
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
	/**
	 * A Connection here; Minecraft's field is a ClientPacketListener.
	 */
	public final net.minecraft.network.Connection connection = new net.minecraft.network.Connection();
	public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel level) { super(level); }
}
