// Stand-in for VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;

public interface VertexConsumer {
	/**
	 * The only method declared here; Minecraft's VertexConsumer has many more.
	 */
	void putBulkData(PoseStack.Pose pose, BakedQuad quad, float red, float green, float blue, float alpha, int packedLight, int packedOverlay);
}
