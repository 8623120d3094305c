// Stand-in for BakedQuad, here only its sprite, with the sprite's contents and name.
package net.minecraft.client.renderer.block.model;

import net.minecraft.resources.ResourceLocation;

public record BakedQuad(Sprite sprite) {
	public record Sprite(Contents contents) {}
	public record Contents(ResourceLocation name) {}
}
