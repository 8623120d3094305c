// Stand-in for Minecraft's CompoundTag: named ints, strings and compounds, with a binary form.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();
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
    public void write(DataOutput output) throws IOException {
        for (Map.Entry<String, Object> entry : tags.entrySet()) {
            output.writeByte(entry.getValue() instanceof Integer ? 3 : entry.getValue() instanceof String ? 8 : 10);
            output.writeUTF(entry.getKey());
            if (entry.getValue() instanceof Integer value) output.writeInt(value);
            else if (entry.getValue() instanceof String value) output.writeUTF(value);
            else ((CompoundTag) entry.getValue()).write(output);
        }
        output.writeByte(0);
    }
    public static CompoundTag read(DataInput input) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (byte type = input.readByte(); type != 0; type = input.readByte()) {
            String key = input.readUTF();
            tag.tags.put(key, type == 3 ? (Object) input.readInt() : type == 8 ? input.readUTF() : read(input));
        }
        return tag;
    }
    public boolean equals(Object other) { return other instanceof CompoundTag tag && tags.equals(tag.tags); }
    public int hashCode() { return tags.hashCode(); }
}
