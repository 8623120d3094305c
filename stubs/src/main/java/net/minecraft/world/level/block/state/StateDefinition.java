// Stand-in for StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.Function;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Builds just one state, with each property true, where Minecraft builds every combination of
 * values.
 */
public record StateDefinition<O, S>(S any) {
	public static class Builder<O, S> {
		final Map<BooleanProperty, Boolean> values = new HashMap<>();
		public Builder(O owner) {}
		public Builder<O, S> add(BooleanProperty... properties) {
			for (BooleanProperty property : properties) values.put(property, true);
			return this;
		}
		public StateDefinition<O, S> create(Function<Map<BooleanProperty, Boolean>, S> factory) { return new StateDefinition<>(factory.apply(Map.copyOf(values))); }
	}
}
