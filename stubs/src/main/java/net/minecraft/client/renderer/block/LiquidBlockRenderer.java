// Stand-in for Minecraft's LiquidBlockRenderer.
package net.minecraft.client.renderer.block;

public class LiquidBlockRenderer {}
