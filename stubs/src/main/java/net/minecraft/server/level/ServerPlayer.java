// Stand-in for ServerPlayer.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.*;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
	public final Connection connection = new Connection();
	int containerCounter;
	public ServerPlayer(ServerLevel level, LocalPlayer client) {
		super(level);
		connection.peer = client;
		level.players.add(this);
	}
	/**
	 * Builds client menu and screen at once, without packets; unlike Minecraft, it neither closes
	 * the current menu, handles a null menu, nor wraps the counter.
	 */
	public OptionalInt openMenu(MenuProvider menuProvider, Consumer<FriendlyByteBuf> extraDataWriter) {
		containerMenu = menuProvider.createMenu(++containerCounter, getInventory(), this);
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		Player client = connection.peer;
		client.containerMenu = containerMenu.getType().constructor().create(containerCounter, client.getInventory(), extraData);
		Minecraft.getInstance().screen = ((MenuScreens.ScreenConstructor<AbstractContainerMenu, ?>) MenuScreens.SCREENS.get(containerMenu.getType())).create(client.containerMenu, client.getInventory(), menuProvider.getDisplayName());
		return OptionalInt.of(containerCounter);
	}
}
