// Stand-in for NeoForge's IBlockExtension.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

public interface IBlockExtension {
    default PushReaction getPistonPushReaction(BlockState state) { return null; }
}
