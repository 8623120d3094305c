// Stand-in for GuiGraphics; nothing is drawn here.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * The three bodies are empty, whereas Minecraft's GuiGraphics renders each call.
 */
public class GuiGraphics {
	public void blit(java.util.function.Function<ResourceLocation, RenderType> renderTypeGetter, ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {}
	public void renderItem(ItemStack stack, int x, int y) {}
	public void fill(int minX, int minY, int maxX, int maxY, int color) {}
}
