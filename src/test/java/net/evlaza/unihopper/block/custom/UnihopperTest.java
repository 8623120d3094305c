/*
 * JUnit tests that boot the mod through the stub client entry point. One checks the counts of
 * registered blocks, items, block entity types, menus, payloads and renderers, then the written
 * default config, and that loading a red of 300 leaves red at 139. The other places a unihopper,
 * opens its menu and clicks dirt into the empty slot. It then checks the client block entity's
 * filter and the server slot's count.
 */
package net.evlaza.unihopper.block.custom;

import static net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.RENDERERS;
import static net.neoforged.neoforge.network.registration.PayloadRegistrar.PAYLOADS;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;
import net.evlaza.unihopper.block.ModBlocks;
import net.evlaza.unihopper.block.entity.custom.UnihopperBlockEntity;
import net.evlaza.unihopper.client.config.UnihopperConfig;
import net.evlaza.unihopper.client.screen.custom.UnihopperScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class UnihopperTest {
    @Test
    void loadingRegistersEverythingAndReadsTheConfig() throws Exception {
        Main.boot();
        // Eight blocks match the four ages with and without wax in UnihopperBlock's lists.
        assertEquals(List.of(8, 8 + 4, 1, 1, 2, 1), List.of(Registries.BLOCK.keySet().size(), Registries.ITEM.keySet().size(), Registries.BLOCK_ENTITY_TYPE.keySet().size(), Registries.MENU.keySet().size(), PAYLOADS.size(), RENDERERS.size()));
        assertTrue(Files.readString(Path.of("config/unihopper-common.toml")).contains("filter_item_slot_color_blue = 139"));
        // Loads the temp file that writeString returns, with red set to 300.
        UnihopperConfig.COMMON_SPEC.load(Files.writeString(Files.createTempFile("", ".toml"), "[unihopper_settings]\nfilter_item_slot_color_red = 300"));
        assertEquals(139, UnihopperConfig.filterItemSlotRed.get());
    }

    @Test
    void anItemClickedIntoTheEmptySlotBecomesTheFilterOnBothSides() throws Exception {
        Main.boot();
        Minecraft minecraft = Minecraft.getInstance();
        // The server player, which Main.boot stores in the connection's peer field.
        var player = minecraft.player.connection.peer;
        Level level = player.level();
        // Flag 3 is UPDATE_ALL: neighbour updates plus sending to clients.
        level.setBlock(BlockPos.ZERO, ModBlocks.UNIHOPPER_BLOCK.get().defaultBlockState(), 3);
        // Both the server and the client player get 5 dirt in inventory slot 0, so the two menus
        // start equal.
        for (Player side : List.of(player, minecraft.player)) side.getInventory().setItem(0, new ItemStack(Items.DIRT, 5));
        ((UnihopperBlock) ModBlocks.UNIHOPPER_BLOCK.get()).useWithoutItem(level.getBlockState(BlockPos.ZERO), level, BlockPos.ZERO, player, null);
        assertInstanceOf(UnihopperScreen.class, minecraft.screen);
        // Picked up, the dirt first becomes the filter on both sides, staying on the cursor, then goes in.
        for (int slot : new int[] {28, 0, 0}) minecraft.gameMode.handleInventoryMouseClick(minecraft.player.containerMenu.containerId, slot, 0, ClickType.PICKUP, minecraft.player);
        // Read from the client level's block entity; the count below comes from the server
        // level's.
        assertEquals("minecraft:dirt", ((UnihopperBlockEntity) minecraft.level.getBlockEntity(BlockPos.ZERO)).filterItem);
        assertEquals(5, ((UnihopperBlockEntity) level.getBlockEntity(BlockPos.ZERO)).getItem(0).getCount());
    }
}
