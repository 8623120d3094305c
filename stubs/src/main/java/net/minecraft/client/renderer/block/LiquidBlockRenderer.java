// Stand-in for LiquidBlockRenderer.
package net.minecraft.client.renderer.block;

public class LiquidBlockRenderer {}
