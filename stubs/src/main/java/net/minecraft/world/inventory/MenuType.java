// Stand-in for MenuType.
package net.minecraft.world.inventory;

public record MenuType<T extends AbstractContainerMenu>(net.neoforged.neoforge.common.extensions.IMenuTypeExtension.Factory<T> constructor) {}
