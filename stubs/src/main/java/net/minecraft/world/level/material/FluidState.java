// Stand-in for FluidState.
package net.minecraft.world.level.material;

public record FluidState(Fluid getType) {
	public boolean is(Fluid fluid) { return getType == fluid; }
}
