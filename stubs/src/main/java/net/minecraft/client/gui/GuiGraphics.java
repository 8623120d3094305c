// Stand-in for Minecraft's GuiGraphics: lists what is drawn.
package net.minecraft.client.gui;

import java.util.*;
import java.util.function.Function;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    public void blit(Function<ResourceLocation, RenderType> renderTypeGetter, ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        drawn.add(renderTypeGetter.apply(atlasLocation).name() + " " + x + "," + y + " " + uWidth + "x" + vHeight);
    }
    public void renderItem(ItemStack stack, int x, int y) { drawn.add("item " + stack + " " + x + "," + y); }
    public void fill(int minX, int minY, int maxX, int maxY, int color) { drawn.add("fill " + minX + "," + minY + " " + maxX + "," + maxY + " " + Integer.toHexString(color)); }
}
