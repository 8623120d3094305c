// Stand-in for MultiPlayerGameMode: a click runs on both menus, then the client takes the server slots.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;

public class MultiPlayerGameMode {
	public void handleInventoryMouseClick(int containerId, int slotId, int mouseButton, ClickType clickType, Player player) {
		AbstractContainerMenu menu = player.containerMenu;
		ServerPlayer server = (ServerPlayer) ((LocalPlayer) player).connection.peer;
		if (menu.containerId != containerId) return;
		menu.clicked(slotId, mouseButton, clickType, player);
		// Runs the server menu directly, where Minecraft sends a click packet.
		server.containerMenu.clicked(slotId, mouseButton, clickType, server);
		for (int i = 0; i < menu.slots.size(); i++) menu.slots.get(i).set(server.containerMenu.slots.get(i).getItem().copy());
		menu.setCarried(server.containerMenu.getCarried().copy());
	}
}
