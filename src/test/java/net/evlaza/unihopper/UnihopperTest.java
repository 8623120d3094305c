package net.evlaza.unihopper;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.evlaza.unihopper.block.ModBlocks;
import net.evlaza.unihopper.block.custom.UnihopperBlock;
import net.evlaza.unihopper.block.entity.ModBlockEntities;
import net.evlaza.unihopper.block.entity.client.renderer.UnihopperRenderer;
import net.evlaza.unihopper.block.entity.custom.UnihopperBlockEntity;
import net.evlaza.unihopper.client.config.UnihopperConfig;
import net.evlaza.unihopper.client.screen.custom.UnihopperScreen;
import net.evlaza.unihopper.menu.custom.UnihopperMenu;
import net.evlaza.unihopper.mixin.LiquidBlockRendererMixin;
import net.evlaza.unihopper.network.ModPayloads;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockModelPart;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class UnihopperTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final ItemStack DIRT = new ItemStack(Items.DIRT, 5);
    Minecraft minecraft;
    ServerPlayer player;
    ServerLevel level;

    @BeforeEach
    void boot() throws Exception {
        Main.boot();
        minecraft = Minecraft.getInstance();
        player = minecraft.player.connection.server;
        level = (ServerLevel) player.level();
        UnihopperConfig.isItemFilteringEnabled.set(true);
        UnihopperConfig.isPistonMovementEnabled.set(true);
    }

    UnihopperBlockEntity place(Block block) {
        level.setBlock(POS, block.defaultBlockState(), 3);
        return (UnihopperBlockEntity) level.getBlockEntity(POS);
    }

    BlockHitResult hit() { return new BlockHitResult(null, Direction.UP, POS, false); }

    // Opens the menu of a unihopper at POS with the given stack in the first hotbar slot (menu slot 28).
    UnihopperBlockEntity open(ItemStack hotbar) {
        UnihopperBlockEntity unihopper = place(ModBlocks.UNIHOPPER_BLOCK.get());
        player.getInventory().setItem(0, hotbar.copy());
        minecraft.player.getInventory().setItem(0, hotbar.copy());
        level.getBlockState(POS).useWithoutItem(level, player, hit());
        return unihopper;
    }

    void click(int slot, ClickType type) { minecraft.gameMode.handleInventoryMouseClick(minecraft.player.containerMenu.containerId, slot, 0, type, minecraft.player); }

    UnihopperBlockEntity clientEntity() { return (UnihopperBlockEntity) minecraft.level.getBlockEntity(POS); }

    // Sets dirt as the filter by clicking it onto the empty slot.
    UnihopperBlockEntity openWithDirtFilter() {
        UnihopperBlockEntity unihopper = open(DIRT);
        click(28, ClickType.PICKUP);
        click(0, ClickType.PICKUP);
        return unihopper;
    }

    @Test
    void loadingRegistersEverything() {
        List<Block> blocks = new ArrayList<>();
        BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals("unihopper")).forEach(id -> blocks.add(BuiltInRegistries.BLOCK.getValue(id)));
        assertEquals(8, blocks.size());
        assertEquals(8, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("unihopper")).count());
        blocks.forEach(block -> assertTrue(ModBlockEntities.UNIHOPPER_BLOCK_ENTITY.get().isValid(block.defaultBlockState())));
        assertNotNull(BuiltInRegistries.MENU.getValue(ResourceLocation.fromNamespaceAndPath("unihopper", "unihopper")));
        assertTrue(PayloadRegistrar.PAYLOADS.containsKey(UnihopperMenu.Payloads.CompoundTagUpdate.ID.id()));
        assertTrue(PayloadRegistrar.PAYLOADS.containsKey(UnihopperMenu.Payloads.SoundEventUpdate.ID.id()));
        assertInstanceOf(UnihopperRenderer.class, BlockEntityRenderers.createEntityRenderers(null).get(ModBlockEntities.UNIHOPPER_BLOCK_ENTITY.get()));
        var container = Main.MODS.get("unihopper");
        assertInstanceOf(ConfigurationScreen.class, container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null));
    }

    @Test
    void usingOpensTheMenuOnBothSides() {
        UnihopperBlockEntity unihopper = open(ItemStack.EMPTY);
        assertInstanceOf(UnihopperMenu.class, player.containerMenu);
        UnihopperMenu menu = (UnihopperMenu) minecraft.player.containerMenu;
        assertEquals(POS, menu.blockPos);
        assertSame(clientEntity(), menu.UNIHOPPER_CONTAINER);
        assertEquals(unihopper.saveWithFullMetadata(null).getStringOr("id", ""), menu.compoundTag.getStringOr("id", "?"));
        assertInstanceOf(UnihopperScreen.class, minecraft.screen);
    }
}
