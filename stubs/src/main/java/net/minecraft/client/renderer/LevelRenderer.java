// Stand-in for LevelRenderer: full sky light, no block light.
package net.minecraft.client.renderer;

public class LevelRenderer {
	public static int getLightColor(net.minecraft.world.level.BlockAndTintGetter level, net.minecraft.core.BlockPos pos) { return 15 << 20; }
}
