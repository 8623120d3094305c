// Stand-in for BlockRenderDispatcher, also its BlockModelShaper; nothing is baked, so every model is empty.
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
	public BlockRenderDispatcher getBlockModelShaper() { return this; }
	public BlockStateModel getBlockModel(BlockState state) { return (level, pos, blockState, random) -> java.util.List.of(); }
}
