// Stand-in for client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;

public class Minecraft {
	/**
	 * Made at class load with no game started, unlike the real client.
	 */
	static final Minecraft INSTANCE = new Minecraft();
	final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	public ClientLevel level;
	public LocalPlayer player;
	public MultiPlayerGameMode gameMode;
	public Screen screen;
	public static Minecraft getInstance() { return INSTANCE; }
	public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
}
