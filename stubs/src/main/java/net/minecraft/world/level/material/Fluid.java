// Stand-in for Fluid.
package net.minecraft.world.level.material;

public class Fluid {
	final FluidState defaultFluidState = new FluidState(this);
	public final FluidState defaultFluidState() { return defaultFluidState; }
}
