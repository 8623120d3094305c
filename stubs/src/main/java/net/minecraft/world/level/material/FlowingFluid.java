// Stand-in for Minecraft's FlowingFluid.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    public FluidState getSource(boolean falling) { return defaultFluidState(); }
}
