// Stand-in for BlockAndTintGetter.
package net.minecraft.world.level;

public interface BlockAndTintGetter {
	net.minecraft.world.level.block.state.BlockState getBlockState(net.minecraft.core.BlockPos pos);
}
