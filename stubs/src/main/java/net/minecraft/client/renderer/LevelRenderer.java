// Stand-in for Minecraft's LevelRenderer: sky light 15, block light as the level holds it.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;

public class LevelRenderer {
    public static int getLightColor(BlockAndTintGetter level, BlockPos pos) { return 15 << 20 | ((Level) level).blockLight.getOrDefault(pos, 0) << 4; }
}
