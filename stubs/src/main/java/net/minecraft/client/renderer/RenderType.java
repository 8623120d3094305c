// Stand-in for RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name) {
	public static RenderType guiTextured(ResourceLocation texture) { return new RenderType("gui_textured " + texture); }
}
