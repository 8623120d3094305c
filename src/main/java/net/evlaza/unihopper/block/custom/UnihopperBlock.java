/*
 * A copper hopper block in four weathering stages, each with a waxed twin, whose slot, filter and
 * ticking live in UnihopperBlockEntity. Right-clicking opens the block entity's menu. Honeycomb or
 * an axe replaces the block with a waxed, unwaxed or younger twin, and random ticks age an unwaxed
 * block one stage at a time. The UNWAXED and WAXED lists map a WeatherState ordinal to the block
 * for that stage, so each swap is a list lookup by age through twin, which keeps the waterlogged
 * value.
 */
package net.evlaza.unihopper.block.custom;

import java.util.List;

import net.evlaza.unihopper.block.ModBlocks;
import net.evlaza.unihopper.block.entity.ModBlockEntities;
import net.evlaza.unihopper.block.entity.custom.UnihopperBlockEntity;
import net.evlaza.unihopper.client.config.UnihopperConfig;
import net.evlaza.unihopper.network.ModPayloads;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.registries.DeferredBlock;

public class UnihopperBlock extends Block implements EntityBlock, SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final SoundEvent OXIDIZE_SOUND = SoundEvents.COPPER_GRATE_HIT;

    // Both lists are indexed by WeatherState ordinal.
    private static final List<DeferredBlock<Block>> UNWAXED = List.of(ModBlocks.UNIHOPPER_BLOCK, ModBlocks.UNIHOPPER_BLOCK_EXPOSED, ModBlocks.UNIHOPPER_BLOCK_WEATHERED, ModBlocks.UNIHOPPER_BLOCK_OXIDIZED);
    private static final List<DeferredBlock<Block>> WAXED = List.of(ModBlocks.UNIHOPPER_BLOCK_WAXED, ModBlocks.UNIHOPPER_BLOCK_EXPOSED_WAXED, ModBlocks.UNIHOPPER_BLOCK_WEATHERED_WAXED, ModBlocks.UNIHOPPER_BLOCK_OXIDIZED_WAXED);

    /**
     * Fixed for each registered block, so aging and waxing replace the block itself rather than
     * changing a state property.
     */
    private final WeatheringCopper.WeatherState weatherState;

    public UnihopperBlock(WeatheringCopper.WeatherState weatherState, Properties properties) {
        super(properties);
        this.weatherState = weatherState;
        // New states start dry; getStateForPlacement sets the water from where the block is
        // placed.
        registerDefaultState(stateDefinition.any().setValue(WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(WATERLOGGED); }

    // A waxed twin has the same weather state, so its registry entry tells a waxed one.
    private boolean isWaxed() { return WAXED.get(weatherState.ordinal()).get() == this; }

    /**
     * Looks up the block for stage age in the given list and copies the old state's WATERLOGGED,
     * so a swap under water stays waterlogged. Age must be 0 to 3; for example, scraping an
     * unwaxed weathered block (2) asks for UNWAXED index 1, the exposed block.
     */
    private static BlockState twin(List<DeferredBlock<Block>> blocks, int age, BlockState state) {
        return blocks.get(age).get().defaultBlockState().setValue(WATERLOGGED, state.getValue(WATERLOGGED));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // FluidState.is compares the fluid type, so only a water source waterlogs the block;
        // flowing water has a different type.
        return defaultBlockState().setValue(WATERLOGGED, context.getLevel().getFluidState(context.getClickedPos()).is(Fluids.WATER));
    }

    @Override
    protected FluidState getFluidState(BlockState state) { return state.getValue(WATERLOGGED) ? Fluids.WATER.defaultFluidState() : super.getFluidState(state); }

    // The block entity renderer draws the model, so that it can leave the grate out.
    @Override
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new UnihopperBlockEntity(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server ticks, and only for this mod's block entity type; returning null means
        // no ticker.
        if (level.isClientSide || type != ModBlockEntities.UNIHOPPER_BLOCK_ENTITY.get()) return null;
        // The cast holds because the type was checked above.
        return (tickLevel, pos, tickState, blockEntity) -> UnihopperBlockEntity.serverTick(tickLevel, pos, tickState, (UnihopperBlockEntity) blockEntity);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The menu's buffer constructor reads the position, then the tag.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof UnihopperBlockEntity unihopperBlockEntity)
            player.openMenu(unihopperBlockEntity, buf -> {
                buf.writeBlockPos(pos);
                buf.writeNbt(unihopperBlockEntity.saveWithFullMetadata(level.registryAccess()));
            });
        // SUCCESS is returned on both sides even when no block entity is found, so the click
        // always counts as handled.
        return InteractionResult.SUCCESS;
    }

    // Honeycomb waxes; an axe takes the wax off a waxed one, or scrapes an aged one back a state.
    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The ordinal is the age, from 0 for unaffected to 3 for oxidized, and indexes both lists.
        int age = weatherState.ordinal();
        boolean honeycomb = stack.is(Items.HONEYCOMB) && !isWaxed();
        // Honeycomb on an already waxed block, an axe on an unwaxed unaffected block, or any other
        // item falls through to the empty-hand path, which opens the menu.
        if (!honeycomb && !(stack.getItem() instanceof AxeItem && (isWaxed() || age > 0))) return InteractionResult.TRY_WITH_EMPTY_HAND;
        // Runs on both sides with the player passed. The acting client hears the sound locally and
        // the server plays it for the others.
        level.playSound(player, pos, honeycomb ? SoundEvents.HONEYCOMB_WAX_ON : isWaxed() ? SoundEvents.AXE_WAX_OFF : SoundEvents.AXE_SCRAPE, SoundSource.BLOCKS, 1.0F, 1.0F);
        if (level.isClientSide) return InteractionResult.SUCCESS;
        // An axe on a waxed block keeps the age and drops the wax. On an unwaxed block it goes
        // back one stage, e.g. oxidized (3) becomes weathered (2). The age > 0 check above keeps
        // age - 1 from going below 0.
        level.setBlock(pos, honeycomb ? twin(WAXED, age, state) : twin(UNWAXED, isWaxed() ? age : age - 1, state), UPDATE_ALL);
        // Players with infinite materials keep their honeycomb.
        if (honeycomb && !player.hasInfiniteMaterials()) stack.shrink(1);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Waxed and fully oxidized blocks never age. Others age with probability 0.05688889 per
        // random tick, about 5.7 percent.
        if (isWaxed() || weatherState == WeatheringCopper.WeatherState.OXIDIZED || random.nextFloat() >= 0.05688889F) return;
        // Goes to the next unwaxed stage. Sound code 2 is sent to every player in the level, not
        // only nearby ones.
        level.setBlock(pos, twin(UNWAXED, weatherState.ordinal() + 1, state), UPDATE_ALL);
        for (ServerPlayer serverPlayer : level.players())
            ModPayloads.sendUnihopperMenuSoundEventToClient(serverPlayer, pos, 2, 0.1F, 1.0F);
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState state) { return UnihopperConfig.isPistonMovementEnabled.get() ? PushReaction.NORMAL : PushReaction.BLOCK; }
}
