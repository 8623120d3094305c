/*
 * Client screen for the unihopper menu. It draws a hopper-style background and, while filtering is
 * on and the slot is empty, a tinted ghost of the filter item in the slot, read from the menu's
 * copy of the block entity tag.
 */
package net.evlaza.unihopper.client.screen.custom;

import net.evlaza.unihopper.client.config.UnihopperConfig;
import net.evlaza.unihopper.menu.custom.UnihopperMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class UnihopperScreen extends AbstractContainerScreen<UnihopperMenu>
{
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("unihopper", "textures/gui/container/unihopper.png");

    public UnihopperScreen(UnihopperMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The hopper layout: one row of slots above the player inventory.
        this.imageHeight = 133;
        // Keeps the label 94 pixels above the bottom as for the default height: 133 - 94 = 39.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Copies the imageWidth by imageHeight region from the top-left of a 256 by 256 texture.
        guiGraphics.blit(RenderType::guiTextured, TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight, 256, 256);

        // While the slot is empty, the filter item is drawn in it as a ghost under the configured slot colour.
        String filterItem = menu.compoundTag.getStringOr("FilterItem", "");
        if (UnihopperConfig.isItemFilteringEnabled.get() && !menu.getSlot(0).hasItem() && !filterItem.isEmpty()) {
            // A 16 by 16 area at 80, 20 from the panel's corner.
            int x = leftPos + 80, y = topPos + 20;
            // An id the item registry lacks gives air, which draws nothing.
            guiGraphics.renderItem(new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(filterItem))), x, y);
            // Alpha 0x80 over the configured red, green and blue, each shifted into its byte; e.g.
            // red 16, green 32, blue 48 gives 0x80102030.
            int color = 0x80 << 24 | UnihopperConfig.filterItemSlotRed.get() << 16 | UnihopperConfig.filterItemSlotGreen.get() << 8 | UnihopperConfig.filterItemSlotBlue.get();
            // Covers the ghost item with the translucent colour.
            guiGraphics.fill(x, y, x + 16, y + 16, color);
        }
    }
}
