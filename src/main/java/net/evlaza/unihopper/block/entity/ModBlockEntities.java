/*
 * Registers one block entity type that all eight hopper blocks share, and exposes it as a
 * supplier. The factory is lazy, so the block handles are resolved only when the registry runs,
 * which needs the blocks to be registered first.
 */
package net.evlaza.unihopper.block.entity;

import java.util.Set;
import java.util.function.Supplier;

import net.evlaza.unihopper.block.ModBlocks;
import net.evlaza.unihopper.block.entity.custom.UnihopperBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    /**
     * Uses the same "unihopper" namespace as the blocks, so the type's id becomes
     * unihopper:unihopper.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "unihopper");

    /**
     * The valid-block set lists all four weather stages in waxed and unwaxed forms, so a block
     * entity can attach to any of them.
     */
    public static final Supplier<BlockEntityType<UnihopperBlockEntity>> UNIHOPPER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("unihopper", () -> new BlockEntityType<>(
                    UnihopperBlockEntity::new,
                    Set.of(
                            ModBlocks.UNIHOPPER_BLOCK.get(),
                            ModBlocks.UNIHOPPER_BLOCK_EXPOSED.get(),
                            ModBlocks.UNIHOPPER_BLOCK_WEATHERED.get(),
                            ModBlocks.UNIHOPPER_BLOCK_OXIDIZED.get(),
                            ModBlocks.UNIHOPPER_BLOCK_WAXED.get(),
                            ModBlocks.UNIHOPPER_BLOCK_EXPOSED_WAXED.get(),
                            ModBlocks.UNIHOPPER_BLOCK_WEATHERED_WAXED.get(),
                            ModBlocks.UNIHOPPER_BLOCK_OXIDIZED_WAXED.get()
                    )
            ));

    public static void register(IEventBus eventBus) {
        // Like ModBlocks.register, this must be called on the mod event bus, or the supplier has
        // no value.
        BLOCK_ENTITIES.register(eventBus);
    }
}
