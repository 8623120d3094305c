package net.evlaza.unihopper.block.custom;

import static net.evlaza.unihopper.block.ModBlocks.*;
import static net.minecraft.world.inventory.ClickType.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.*;
import java.lang.reflect.Method;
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
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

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

    // Opens the menu with 5 of the item in the first hotbar slot (menu slot 28); dirt is then clicked onto the empty slot.
    void open(Item item) {
        player.getInventory().setItem(0, new ItemStack(item, 5));
        minecraft.player.getInventory().setItem(0, new ItemStack(item, 5));
        block().useWithoutItem(level.getBlockState(POS), level, POS, player, HIT);
        if (item != DIRT) return;
        click(28, PICKUP);
        click(0, PICKUP);
    }

    List<String> filters() { return List.of(unihopper.filterItem, client().filterItem, menu().compoundTag.getStringOr("FilterItem", "?")); }

    @Test
    void loadingRegistersEverything() {
        List<ResourceLocation> blocks = BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals("unihopper")).toList();
        assertEquals(8, blocks.size());
        assertEquals(8, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("unihopper")).count());
        blocks.forEach(id -> assertTrue(ModBlockEntities.UNIHOPPER_BLOCK_ENTITY.get().isValid(BuiltInRegistries.BLOCK.getValue(id).defaultBlockState())));
        assertNotNull(BuiltInRegistries.MENU.getValue(ResourceLocation.parse("unihopper:unihopper")));
        assertEquals(2, PayloadRegistrar.PAYLOADS.size());
        assertInstanceOf(UnihopperRenderer.class, EntityRenderersEvent.RegisterRenderers.RENDERERS.get(ModBlockEntities.UNIHOPPER_BLOCK_ENTITY.get()).create(null));
        var mod = Main.MODS.get("unihopper");
        assertInstanceOf(ConfigurationScreen.class, mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null));
    }

    @Test
    void configFileHoldsTheValuesAndOutOfRangeFallsBack() throws Exception {
        Path file = Path.of("config/unihopper-common.toml");
        assertTrue(Files.readString(file).contains("filter_item_slot_color_blue = 139"));
        UnihopperConfig.COMMON_SPEC.load(Files.writeString(Files.createTempFile("", ".toml"), "[unihopper_settings]\nfilter_item_slot_color_red = 300\nfilter_item_slot_color_blue = 7"));
        assertEquals(List.of(139, 7), List.of(UnihopperConfig.filterItemSlotRed.get(), UnihopperConfig.filterItemSlotBlue.get()));
        UnihopperConfig.COMMON_SPEC.load(file);
    }

    @Test
    void usingOpensTheMenuOnBothSides() {
        open(AIR);
        assertInstanceOf(UnihopperMenu.class, player.containerMenu);
        assertEquals(POS, menu().blockPos);
        assertSame(client(), menu().UNIHOPPER_CONTAINER);
        assertInstanceOf(UnihopperScreen.class, minecraft.screen);
    }

    @Test
    void puttingAnItemIntoTheEmptySlotSetsTheFilter() {
        open(DIRT);
        assertEquals(List.of("minecraft:dirt", "minecraft:dirt", "minecraft:dirt"), filters());
        assertTrue(unihopper.isEmpty());
        assertEquals(5, menu().getCarried().getCount());
        assertEquals(List.of(UnihopperBlockEntity.NEW_FILTER_SOUND), minecraft.level.playedSounds);
    }

    @Test
    void onlyMatchingItemsGoIn() {
        open(DIRT);
        click(0, PICKUP);
        assertEquals(5, unihopper.getItem(0).getCount());
        assertFalse(unihopper.canPlaceItem(0, new ItemStack(COBBLESTONE)));
        unihopper.filterItem = "";
        assertFalse(unihopper.canPlaceItem(0, new ItemStack(DIRT)));
        UnihopperConfig.isItemFilteringEnabled.set(false);
        assertTrue(unihopper.canPlaceItem(0, new ItemStack(COBBLESTONE)));
    }

    @Test
    void clickingTheEmptySlotWithAnEmptyCursorClearsTheFilter() {
        open(DIRT);
        click(28, PICKUP);
        click(0, PICKUP);
        assertEquals(List.of("", "", ""), filters());
    }

    @Test
    void shiftClickMovesOnlyMatchingStacksBetweenTheSlotAndTheInventory() {
        open(DIRT);
        click(28, PICKUP);
        click(28, QUICK_MOVE);
        player.getInventory().setItem(0, new ItemStack(COBBLESTONE, 5));
        click(28, QUICK_MOVE);
        assertEquals("5 minecraft:dirt", unihopper.getItem(0).toString());
        click(0, QUICK_MOVE);
        assertTrue(unihopper.isEmpty());
        assertEquals(5, player.getInventory().getItem(8).getCount());
    }

    @Test
    void everyEightTicksOneItemMovesThroughTheFilter() {
        UnihopperBlockEntity above = place(POS.above(), UNIHOPPER_BLOCK.get());
        unihopper.filterItem = above.filterItem = "minecraft:dirt";
        above.setItem(0, new ItemStack(DIRT, 3));
        for (int tick = 1; tick <= 9; tick++) {
            level.tick();
            assertEquals(tick < 9 ? 2 : 3, unihopper.getItem(0).getCount()); // one pulled, one pushed from above, then a wait
        }
        unihopper.filterItem = "minecraft:cobblestone";
        above.setItem(0, new ItemStack(DIRT, 3));
        for (int tick = 0; tick < 9; tick++) level.tick();
        assertEquals(3, above.getItem(0).getCount());
    }

    @Test
    void weatheringAgesOnlyUnwaxedUnihoppersAndKeepsTheirContents() {
        unihopper.setItem(0, new ItemStack(DIRT, 2));
        block().randomTick(level.getBlockState(POS), level, POS, () -> 0.5F);
        assertSame(UNIHOPPER_BLOCK.get(), block());
        block().randomTick(level.getBlockState(POS), level, POS, () -> 0F);
        assertSame(UNIHOPPER_BLOCK_EXPOSED.get(), block());
        assertSame(unihopper, level.getBlockEntity(POS));
        assertEquals(List.of(UnihopperBlock.OXIDIZE_SOUND), minecraft.level.playedSounds);
        for (Block unchanging : List.of(UNIHOPPER_BLOCK_OXIDIZED.get(), UNIHOPPER_BLOCK_WAXED.get())) {
            place(POS, unchanging);
            block().randomTick(level.getBlockState(POS), level, POS, () -> 0F);
            assertSame(unchanging, block());
        }
    }

    @Test
    void honeycombWaxesAndAnAxeUnwaxesOrScrapesKeepingWater() {
        level.setBlock(POS, UNIHOPPER_BLOCK_EXPOSED.get().defaultBlockState().setValue(UnihopperBlock.WATERLOGGED, true), 3);
        ItemStack honeycomb = new ItemStack(HONEYCOMB, 2), axe = new ItemStack(IRON_AXE);
        for (ItemStack stack : List.of(honeycomb, honeycomb, axe, axe, axe)) block().useItemOn(stack, level.getBlockState(POS), level, POS, player, null, HIT);
        assertEquals(1, honeycomb.getCount());
        assertEquals(UNIHOPPER_BLOCK.get().defaultBlockState().setValue(UnihopperBlock.WATERLOGGED, true), level.getBlockState(POS));
        assertSame(unihopper, level.getBlockEntity(POS));
    }

    @Test
    void placedInWaterItHoldsWater() {
        UnihopperBlock block = block();
        BlockState dry = block.getStateForPlacement(new BlockPlaceContext(level, player, null, null, HIT));
        level.setBlock(POS, Blocks.WATER.defaultBlockState(), 3);
        BlockState wet = block.getStateForPlacement(new BlockPlaceContext(level, player, null, null, HIT));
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
        unihopper.setItem(0, new ItemStack(DIRT, 4));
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
        open(AIR);
        player.setPos(0, 80, 0);
        ModPayloads.sendUnihopperMenuCompoundTagToServer(minecraft.player, tag);
        assertEquals("", unihopper.filterItem);
    }

    @Test
    void rendererLeavesOutTheGrateWithoutAFilter() {
        BakedQuad body = quad("unihopper:block/unihopper"), grate = quad("unihopper:block/copper_grate");
        BlockModelPart part = side -> side == null ? List.of(body, grate) : List.of();
        minecraft.getBlockRenderer().getBlockModelShaper().replaceCache(Map.of(client().getBlockState(), (l, p, s, r) -> List.of(part)));
        minecraft.level.blockLight.put(POS, 7);
        List<Object> drawn = new ArrayList<>();
        for (String filter : List.of("", "minecraft:dirt")) {
            client().filterItem = filter;
            new UnihopperRenderer(null).render(client(), 0, new com.mojang.blaze3d.vertex.PoseStack(), type -> (pose, quad, r, g, b, a, light, overlay) -> drawn.add(List.of(quad, light)), 0, 0, null);
        }
        int light = 15 << 20 | 7 << 4;
        assertEquals(List.of(List.of(body, light), List.of(body, light), List.of(grate, light)), drawn);
    }

    static BakedQuad quad(String sprite) { return new BakedQuad(new TextureAtlasSprite(new SpriteContents(ResourceLocation.parse(sprite)))); }

    @Test
    void screenDrawsTheFilterAsAGhostWhileTheSlotIsEmpty() {
        open(DIRT);
        GuiGraphics graphics = new GuiGraphics();
        ((UnihopperScreen) minecraft.screen).render(graphics, 0, 0, 0);
        assertEquals(List.of("gui_textured unihopper:textures/gui/container/unihopper.png 0,0 176x133", "item 1 minecraft:dirt 80,20", "fill 80,20 96,36 808b8b8b"), graphics.drawn);
    }

    static Object invoke(Object target, String name, Object... args) throws Exception {
        Method method = Arrays.stream(LiquidBlockRendererMixin.class.getDeclaredMethods()).filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    @Test
    void waterInAUnihopperRendersLowAndHidesItsOverlayOnlyUnderTheBlockAbove() throws Exception {
        var mixin = new LiquidBlockRendererMixin() {};
        assertEquals(0.625F, invoke(mixin, "getUnihopperWaterHeight", null, null, null, client().getBlockState(), null, new CallbackInfoReturnable<Float>("", true)));
        assertEquals(0F, invoke(mixin, "getUnihopperWaterHeight", null, null, null, Blocks.AIR.defaultBlockState(), null, new CallbackInfoReturnable<Float>("", true)));
        FluidState water = Fluids.WATER.defaultFluidState();
        List<Boolean> hidden = new ArrayList<>();
        for (Direction face : List.of(Direction.UP, Direction.DOWN, Direction.DOWN)) {
            if (hidden.size() < 2) invoke(mixin, "storeThreadLocalImmutableBlockPos", minecraft.level, POS, null, null, water, null);
            var result = new CallbackInfoReturnable<Boolean>("", true);
            invoke(null, "cullTopFaceOfWater", water, minecraft.level.getBlockState(POS.above()), face, result);
            hidden.add(result.isCancelled());
        }
        assertEquals(List.of(false, true, false), hidden); // only on DOWN, and the stored position is read once
    }
}
