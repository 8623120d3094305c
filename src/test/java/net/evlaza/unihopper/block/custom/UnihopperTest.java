package net.evlaza.unihopper.block.custom;

import static net.evlaza.unihopper.block.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import io.netty.buffer.*;
import java.nio.file.*;
import java.util.*;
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
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.injection.callback.*;

class UnihopperTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final BlockHitResult HIT = new BlockHitResult(null, Direction.UP, POS, false);
    Minecraft minecraft = Minecraft.getInstance();
    ServerPlayer player;
    ServerLevel level;
    UnihopperBlockEntity unihopper;

    @BeforeEach
    void boot() throws Exception {
        Main.boot();
        player = (ServerPlayer) minecraft.player.connection.peer;
        player.setPos(0, 64, 0);
        level = (ServerLevel) player.level();
        UnihopperConfig.isItemFilteringEnabled.set(true);
        UnihopperConfig.isPistonMovementEnabled.set(true);
        unihopper = place(POS, UNIHOPPER_BLOCK.get());
    }

    UnihopperBlockEntity place(BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState(), 3);
        return (UnihopperBlockEntity) level.getBlockEntity(pos);
    }

    UnihopperBlock block() { return (UnihopperBlock) level.getBlockState(POS).getBlock(); }

    UnihopperBlockEntity client() { return (UnihopperBlockEntity) minecraft.level.getBlockEntity(POS); }

    UnihopperMenu menu() { return (UnihopperMenu) minecraft.player.containerMenu; }

    void click(int slot, ClickType type) { minecraft.gameMode.handleInventoryMouseClick(menu().containerId, slot, 0, type, minecraft.player); }

    // Opens the menu with 5 of the item in the first hotbar slot (menu slot 28); with dirt, clicks it onto the empty slot.
    void open(Item item) {
        player.getInventory().setItem(0, new ItemStack(item, 5));
        minecraft.player.getInventory().setItem(0, new ItemStack(item, 5));
        block().useWithoutItem(level.getBlockState(POS), level, POS, player, HIT);
        if (item != Items.DIRT) return;
        click(28, ClickType.PICKUP);
        click(0, ClickType.PICKUP);
    }

    @Test
    void loadingRegistersEverything() {
        List<ResourceLocation> blocks = BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals("unihopper")).toList();
        assertEquals(8, blocks.size());
        assertEquals(8, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("unihopper")).count());
        blocks.forEach(id -> assertTrue(ModBlockEntities.UNIHOPPER_BLOCK_ENTITY.get().isValid(BuiltInRegistries.BLOCK.getValue(id).defaultBlockState())));
        assertNotNull(BuiltInRegistries.MENU.getValue(ResourceLocation.parse("unihopper:unihopper")));
        assertTrue(PayloadRegistrar.PAYLOADS.keySet().containsAll(List.of(UnihopperMenu.Payloads.CompoundTagUpdate.ID.id(), UnihopperMenu.Payloads.SoundEventUpdate.ID.id())));
        assertInstanceOf(UnihopperRenderer.class, EntityRenderersEvent.RegisterRenderers.RENDERERS.get(ModBlockEntities.UNIHOPPER_BLOCK_ENTITY.get()).create(null));
        var container = Main.MODS.get("unihopper");
        assertInstanceOf(ConfigurationScreen.class, container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null));
    }

    @Test
    void configFileHoldsTheValuesAndOutOfRangeFallsBack() throws Exception {
        assertTrue(Files.readString(Path.of("config/unihopper-common.toml")).contains("filter_item_slot_color_blue = 139"));
        UnihopperConfig.COMMON_SPEC.load(Files.writeString(Files.createTempFile("", ".toml"), "[unihopper_settings]\nfilter_item_slot_color_red = 300\nfilter_item_slot_color_blue = 7"));
        assertEquals(List.of(139, 7), List.of(UnihopperConfig.filterItemSlotRed.get(), UnihopperConfig.filterItemSlotBlue.get()));
        UnihopperConfig.COMMON_SPEC.load(Path.of("config/unihopper-common.toml"));
    }

    @Test
    void usingOpensTheMenuOnBothSides() {
        open(Items.AIR);
        assertInstanceOf(UnihopperMenu.class, player.containerMenu);
        assertEquals(POS, menu().blockPos);
        assertSame(client(), menu().UNIHOPPER_CONTAINER);
        assertEquals(64, menu().compoundTag.getIntOr("y", 0));
        assertInstanceOf(UnihopperScreen.class, minecraft.screen);
    }

    @Test
    void puttingAnItemIntoTheEmptySlotSetsTheFilter() {
        open(Items.DIRT);
        assertEquals(List.of("minecraft:dirt", "minecraft:dirt", "minecraft:dirt"), List.of(unihopper.filterItem, client().filterItem, menu().compoundTag.getStringOr("FilterItem", "")));
        assertTrue(unihopper.isEmpty());
        assertEquals(5, menu().getCarried().getCount());
        assertEquals(List.of(UnihopperBlockEntity.NEW_FILTER_SOUND), minecraft.level.playedSounds);
    }

    @Test
    void onlyMatchingItemsGoIn() {
        open(Items.DIRT);
        click(0, ClickType.PICKUP);
        assertEquals(5, unihopper.getItem(0).getCount());
        assertFalse(unihopper.canPlaceItem(0, new ItemStack(Items.COBBLESTONE)));
        unihopper.filterItem = "";
        assertFalse(unihopper.canPlaceItem(0, new ItemStack(Items.DIRT)));
        UnihopperConfig.isItemFilteringEnabled.set(false);
        assertTrue(unihopper.canPlaceItem(0, new ItemStack(Items.COBBLESTONE)));
    }

    @Test
    void clickingTheEmptySlotWithAnEmptyCursorClearsTheFilter() {
        open(Items.DIRT);
        click(28, ClickType.PICKUP);
        click(0, ClickType.PICKUP);
        assertEquals(List.of("", "", ""), List.of(unihopper.filterItem, client().filterItem, menu().compoundTag.getStringOr("FilterItem", "?")));
    }

    @Test
    void shiftClickMovesBetweenTheSlotAndTheInventory() {
        open(Items.DIRT);
        click(28, ClickType.PICKUP);
        click(28, ClickType.QUICK_MOVE);
        player.getInventory().setItem(0, new ItemStack(Items.COBBLESTONE, 5));
        click(28, ClickType.QUICK_MOVE);
        assertEquals("5 minecraft:dirt", unihopper.getItem(0).toString());
        click(0, ClickType.QUICK_MOVE);
        assertTrue(unihopper.isEmpty());
        assertEquals(5, player.getInventory().getItem(8).getCount());
    }

    @Test
    void everyEightTicksOneItemMovesThroughTheFilter() {
        UnihopperBlockEntity above = place(POS.above(), UNIHOPPER_BLOCK.get());
        unihopper.filterItem = above.filterItem = "minecraft:dirt";
        above.setItem(0, new ItemStack(Items.DIRT, 3));
        for (int tick = 1; tick <= 9; tick++) {
            level.tick();
            assertEquals(tick < 9 ? 2 : 3, unihopper.getItem(0).getCount()); // one pulled and one pushed from above, then waits
        }
        unihopper.filterItem = "minecraft:cobblestone";
        above.setItem(0, new ItemStack(Items.DIRT, 3));
        for (int tick = 0; tick < 9; tick++) level.tick();
        assertEquals(3, above.getItem(0).getCount());
    }

    @Test
    void weatheringAgesOnlyUnwaxedUnihoppersAndKeepsTheirContents() {
        unihopper.setItem(0, new ItemStack(Items.DIRT, 2));
        block().randomTick(level.getBlockState(POS), level, POS, () -> 0.5F);
        assertSame(UNIHOPPER_BLOCK.get(), block());
        block().randomTick(level.getBlockState(POS), level, POS, () -> 0F);
        assertSame(UNIHOPPER_BLOCK_EXPOSED.get(), block());
        assertEquals(2, ((UnihopperBlockEntity) level.getBlockEntity(POS)).getItem(0).getCount());
        assertEquals(List.of(UnihopperBlock.OXIDIZE_SOUND), minecraft.level.playedSounds);
        for (Block waxed : List.of(UNIHOPPER_BLOCK_OXIDIZED.get(), UNIHOPPER_BLOCK_WAXED.get())) {
            place(POS, waxed);
            block().randomTick(level.getBlockState(POS), level, POS, () -> 0F);
            assertSame(waxed, block());
        }
    }

    @Test
    void honeycombWaxesAndAnAxeUnwaxesOrScrapesKeepingWater() {
        level.setBlock(POS, UNIHOPPER_BLOCK_EXPOSED.get().defaultBlockState().setValue(UnihopperBlock.WATERLOGGED, true), 3);
        ItemStack honeycomb = new ItemStack(Items.HONEYCOMB, 2), axe = new ItemStack(Items.IRON_AXE);
        for (ItemStack stack : List.of(honeycomb, honeycomb, axe, axe, axe))
            block().useItemOn(stack, level.getBlockState(POS), level, POS, player, InteractionHand.MAIN_HAND, HIT);
        assertEquals(1, honeycomb.getCount());
        assertEquals(UNIHOPPER_BLOCK.get().defaultBlockState().setValue(UnihopperBlock.WATERLOGGED, true), level.getBlockState(POS));
        assertSame(unihopper, level.getBlockEntity(POS));
    }

    @Test
    void placedInWaterItHoldsWater() {
        UnihopperBlock block = block();
        BlockState dry = block.getStateForPlacement(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, ItemStack.EMPTY, HIT));
        level.setBlock(POS, Blocks.WATER.defaultBlockState(), 3);
        BlockState wet = block.getStateForPlacement(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, ItemStack.EMPTY, HIT));
        assertEquals(List.of(Fluids.EMPTY, Fluids.WATER), List.of(dry.getFluidState().getType(), wet.getFluidState().getType()));
        assertEquals(RenderShape.INVISIBLE, block.getRenderShape(wet));
    }

    @Test
    void pistonsPushItOnlyWhenConfigured() {
        assertEquals(PushReaction.NORMAL, level.getBlockState(POS).getPistonPushReaction());
        UnihopperConfig.isPistonMovementEnabled.set(false);
        assertEquals(PushReaction.BLOCK, level.getBlockState(POS).getPistonPushReaction());
    }

    @Test
    void itemsAndFilterSurviveSaveAndLoad() {
        unihopper.filterItem = "minecraft:dirt";
        unihopper.setItem(0, new ItemStack(Items.DIRT, 4));
        UnihopperBlockEntity loaded = place(POS.above(), UNIHOPPER_BLOCK.get());
        loaded.loadWithComponents(unihopper.saveWithFullMetadata(null), null);
        assertEquals("minecraft:dirt 4 minecraft:dirt", loaded.filterItem + " " + loaded.getItem(0));
        assertEquals("minecraft:dirt", unihopper.getUpdateTag(null).getStringOr("FilterItem", ""));
    }

    @Test
    void payloadsEncodeAndUnknownSoundsPlayNothing() {
        ByteBuf buf = Unpooled.buffer();
        ModPayloads.BLOCK_POS.encode(buf, new BlockPos(1, 64, -3));
        assertEquals("0000000100000040fffffffd", ByteBufUtil.hexDump(buf));
        var sound = new UnihopperMenu.Payloads.SoundEventUpdate(POS, 3, 0.5F, 2F);
        UnihopperMenu.Payloads.SoundEventUpdate.CODEC.encode(buf.clear(), sound);
        assertEquals(sound, UnihopperMenu.Payloads.SoundEventUpdate.CODEC.decode(buf));
        UnihopperMenu.Payloads.CompoundTagUpdate.CODEC.encode(buf, new UnihopperMenu.Payloads.CompoundTagUpdate(unihopper.saveWithFullMetadata(null)));
        assertEquals(64, UnihopperMenu.Payloads.CompoundTagUpdate.CODEC.decode(buf).compoundTag().getIntOr("y", 0));
        ModPayloads.sendUnihopperMenuSoundEventToClient(player, POS, 3, 1F, 1F);
        assertTrue(minecraft.level.playedSounds.isEmpty());
    }

    @Test
    void serverIgnoresTagsWithoutAMenuOrOutOfReach() {
        CompoundTag tag = unihopper.saveWithFullMetadata(null);
        tag.putString("FilterItem", "minecraft:dirt");
        ModPayloads.sendUnihopperMenuCompoundTagToServer(minecraft.player, tag);
        open(Items.AIR);
        player.setPos(0, 80, 0);
        ModPayloads.sendUnihopperMenuCompoundTagToServer(minecraft.player, tag);
        assertEquals("", unihopper.filterItem);
    }

    @Test
    void rendererLeavesOutTheGrateWithoutAFilter() {
        BakedQuad body = quad("unihopper:block/unihopper"), grate = quad("unihopper:block/copper_grate");
        BlockModelPart part = side -> side == null ? List.of(body, grate) : List.of();
        minecraft.getBlockRenderer().getBlockModelShaper().replaceCache(Map.of(client().getBlockState(), (BlockStateModel) (l, p, s, r) -> List.of(part)));
        minecraft.level.blockLight.put(POS, 7);
        List<Object> drawn = new ArrayList<>();
        for (String filter : List.of("", "minecraft:dirt")) {
            client().filterItem = filter;
            new UnihopperRenderer(null).render(client(), 0, new PoseStack(), type -> (pose, quad, r, g, b, a, light, overlay) -> drawn.add(List.of(quad, light)), 0, 0, null);
        }
        int light = 15 << 20 | 7 << 4;
        assertEquals(List.of(List.of(body, light), List.of(body, light), List.of(grate, light)), drawn);
    }

    static BakedQuad quad(String sprite) { return new BakedQuad(new TextureAtlasSprite(new SpriteContents(ResourceLocation.parse(sprite)))); }

    @Test
    void screenDrawsTheFilterAsAGhostWhileTheSlotIsEmpty() {
        open(Items.DIRT);
        GuiGraphics graphics = new GuiGraphics();
        ((UnihopperScreen) minecraft.screen).render(graphics, 0, 0, 0);
        assertEquals(List.of("gui_textured unihopper:textures/gui/container/unihopper.png 0,0 176x133", "item 1 minecraft:dirt 80,20", "fill 80,20 96,36 808b8b8b"), graphics.drawn);
    }

    @Test
    void waterInAUnihopperRendersLowAndHidesItsOverlayOnlyUnderTheBlockAbove() throws Exception {
        var mixin = new LiquidBlockRendererMixin() {};
        var height = LiquidBlockRendererMixin.class.getDeclaredMethod("getUnihopperWaterHeight", BlockAndTintGetter.class, Fluid.class, BlockPos.class, BlockState.class, FluidState.class, CallbackInfoReturnable.class);
        var store = LiquidBlockRendererMixin.class.getDeclaredMethod("storeThreadLocalImmutableBlockPos", BlockAndTintGetter.class, BlockPos.class, VertexConsumer.class, BlockState.class, FluidState.class, CallbackInfo.class);
        var cull = LiquidBlockRendererMixin.class.getDeclaredMethod("cullTopFaceOfWater", FluidState.class, BlockState.class, Direction.class, CallbackInfoReturnable.class);
        for (var method : List.of(height, store, cull)) method.setAccessible(true);
        for (BlockState state : List.of(client().getBlockState(), Blocks.AIR.defaultBlockState()))
            assertEquals(state == client().getBlockState() ? 0.625F : 0F, height.invoke(mixin, null, null, null, state, null, new CallbackInfoReturnable<Float>("", true)));
        FluidState water = Fluids.WATER.defaultFluidState();
        for (Direction face : List.of(Direction.DOWN, Direction.UP, Direction.DOWN)) {
            if (face == Direction.UP) store.invoke(mixin, minecraft.level, POS, null, null, water, null);
            if (face == Direction.DOWN) store.invoke(mixin, minecraft.level, POS, null, null, water, null);
            var hidden = new CallbackInfoReturnable<Boolean>("", true);
            cull.invoke(null, water, minecraft.level.getBlockState(POS.above()), face, hidden);
            assertEquals(face == Direction.DOWN, hidden.isCancelled());
        }
        var again = new CallbackInfoReturnable<Boolean>("", true);
        cull.invoke(null, water, minecraft.level.getBlockState(POS.above()), Direction.DOWN, again);
        assertFalse(again.isCancelled());
    }
}
