// Stand-in for CompoundTag, here named ints and strings.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Serializable here, which Minecraft's CompoundTag is not.
 */
public class CompoundTag implements java.io.Serializable {
	HashMap<String, Object> tags = new HashMap<>();
	public void putInt(String key, int value) { tags.put(key, value); }
	public void putString(String key, String value) { tags.put(key, value); }
	public int getIntOr(String key, int defaultValue) { return tags.get(key) instanceof Integer value ? value : defaultValue; }
	public String getStringOr(String key, String defaultValue) { return tags.get(key) instanceof String value ? value : defaultValue; }
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.tags.putAll(tags);
		return copy;
	}
}
