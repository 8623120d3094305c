// Stand-in for Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.of());
	/**
	 * A plain Block here, not Minecraft's LiquidBlock.
	 */
	public static final Block WATER = new Block(BlockBehaviour.Properties.of()) {
		protected FluidState getFluidState(BlockState state) { return Fluids.WATER.defaultFluidState(); }
	};
}
