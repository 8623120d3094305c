// Stand-in for Minecraft's RegistryAccess; the registries here are static.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess EMPTY = new RegistryAccess() {};
}
