// Stand-in for PoseStack.
package com.mojang.blaze3d.vertex;

public class PoseStack {
	public void pushPose() {}
	public void popPose() {}
	/**
	 * A fresh Pose on each call, not the top of a pose stack as in Minecraft.
	 */
	public Pose last() { return new Pose(); }
	public static final class Pose {}
}
