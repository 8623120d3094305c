// Stand-in for RandomSource.
package net.minecraft.util;

public interface RandomSource {
	float nextFloat();
	static RandomSource create() { return new java.util.Random()::nextFloat; }
}
