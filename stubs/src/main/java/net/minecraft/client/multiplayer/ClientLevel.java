// Stand-in for ClientLevel; sounds play nowhere here.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class ClientLevel extends net.minecraft.world.level.Level {
	public ClientLevel() { super(true); }
	/**
	 * Only the local player, unlike Minecraft's list of all loaded players.
	 */
	public List<? extends Player> players() { return List.of(Minecraft.getInstance().player); }
}
