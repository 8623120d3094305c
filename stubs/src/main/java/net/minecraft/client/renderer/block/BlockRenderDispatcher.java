// Stand-in for BlockRenderDispatcher, which is here its own BlockModelShaper; no model is baked, so each is empty.
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
	public BlockRenderDispatcher getBlockModelShaper() { return this; }
	public BlockStateModel getBlockModel(BlockState state) { return (level, pos, blockState, random) -> java.util.List.of(); }
}
