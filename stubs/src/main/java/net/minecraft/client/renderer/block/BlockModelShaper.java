// Stand-in for Minecraft's BlockModelShaper.
package net.minecraft.client.renderer.block;

import java.util.*;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelShaper {
    private Map<BlockState, BlockStateModel> modelByStateCache = Map.of();
    public BlockStateModel getBlockModel(BlockState state) { return modelByStateCache.getOrDefault(state, (level, pos, blockState, random) -> List.of()); }
    public void replaceCache(Map<BlockState, BlockStateModel> modelByStateCache) { this.modelByStateCache = modelByStateCache; }
}
