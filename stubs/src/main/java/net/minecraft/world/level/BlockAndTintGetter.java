// Stand-in for Minecraft's BlockAndTintGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAndTintGetter {
    BlockState getBlockState(BlockPos pos);
    int getBrightness(LightLayer layer, BlockPos pos);
}
