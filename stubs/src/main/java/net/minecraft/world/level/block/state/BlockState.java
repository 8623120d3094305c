// Stand-in for BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.*;

/**
 * A property the state lacks throws NullPointerException here, but IllegalArgumentException in
 * Minecraft.
 */
public record BlockState(Block getBlock, Map<BooleanProperty, Boolean> values) {
	public boolean is(Block block) { return getBlock == block; }
	public Boolean getValue(BooleanProperty property) { return Objects.requireNonNull(values.get(property), property + " is not a property of " + getBlock); }
	public BlockState setValue(BooleanProperty property, Boolean value) {
		Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
		changed.replace(property, getValue(property), value);
		return new BlockState(getBlock, Map.copyOf(changed));
	}
	public FluidState getFluidState() { return getBlock.getFluidState(this); }
	public PushReaction getPistonPushReaction() { return Objects.requireNonNullElse(getBlock.getPistonPushReaction(this), PushReaction.NORMAL); }
}
