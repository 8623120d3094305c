// Stand-in for Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	final Map<ResourceLocation, T> byKey = new LinkedHashMap<>();
	final Map<T, ResourceLocation> keys = new HashMap<>();
	/**
	 * Duplicate names overwrite silently here; Minecraft's registries reject them.
	 */
	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation name, T value) {
		registry.byKey.put(name, value);
		registry.keys.put(value, name);
		return value;
	}
	public ResourceLocation getKey(T value) { return keys.get(value); }
	public T getValue(ResourceLocation key) { return byKey.get(key); }
	public Set<ResourceLocation> keySet() { return byKey.keySet(); }
}
