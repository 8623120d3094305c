// Stand-in for Minecraft's LiquidBlockRenderer, the mixin's target; nothing renders here.
package net.minecraft.client.renderer.block;

public class LiquidBlockRenderer {}
