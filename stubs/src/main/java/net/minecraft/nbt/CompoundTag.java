// Stand-in for Minecraft's CompoundTag: named ints, strings and compounds.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements java.io.Serializable {
    private final LinkedHashMap<String, Object> tags = new LinkedHashMap<>();
    public void putInt(String key, int value) { tags.put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }
    public void put(String key, CompoundTag value) { tags.put(key, value); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public Set<String> keySet() { return tags.keySet(); }
    public int getIntOr(String key, int defaultValue) { return tags.get(key) instanceof Integer value ? value : defaultValue; }
    public String getStringOr(String key, String defaultValue) { return tags.get(key) instanceof String value ? value : defaultValue; }
    public CompoundTag getCompoundOrEmpty(String key) { return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }
}
