// Stand-in for NeoForge's DeferredHolder: filled when its registry event runs.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final ResourceLocation id;
    T value;
    DeferredHolder(ResourceLocation id) { this.id = id; }
    public T get() { return java.util.Objects.requireNonNull(value, () -> "Trying to access unbound value: " + id); }
}
