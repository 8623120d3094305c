// Stand-in for Minecraft's BlockState: a block and its property values; passes calls on to the block.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
    public boolean is(Block block) { return getBlock == block; }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) Objects.requireNonNull(values.get(property), () -> property + " is not a property of " + getBlock); }
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        getValue(property);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, Map.copyOf(changed));
    }
    public FluidState getFluidState() { return getBlock.getFluidState(this); }
    public RenderShape getRenderShape() { return getBlock.getRenderShape(this); }
    public PushReaction getPistonPushReaction() { return Objects.requireNonNullElse(getBlock.getPistonPushReaction(this), PushReaction.NORMAL); }
    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { getBlock.randomTick(this, level, pos, random); }
    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) { return getBlock.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult); }
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) { return getBlock.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult); }
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> blockEntityType) { return getBlock instanceof EntityBlock entityBlock ? entityBlock.getTicker(level, this, blockEntityType) : null; }
}
