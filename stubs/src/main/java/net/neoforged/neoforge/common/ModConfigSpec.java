// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.*;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public record ModConfigSpec(List<ConfigValue<?>> getValues) {
    public void load(Path file) throws IOException {
        CommentedConfig config = Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : TomlFormat.newConfig();
        for (ConfigValue<?> value : getValues) config.set(value.path, value.load(config.get(value.path)));
        Files.createDirectories(file.toAbsolutePath().getParent());
        new TomlWriter().write(config, file, WritingMode.REPLACE);
    }
    public static class Builder {
        final List<ConfigValue<?>> values = new ArrayList<>();
        private String section = "";
        public Builder push(String name) { section = name + "."; return this; }
        public Builder pop() { section = ""; return this; }
        public Builder comment(String comment) { return this; }
        public Builder translation(String translationKey) { return this; }
        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(), name, defaultValue, Boolean.class::isInstance); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(), name, defaultValue, value -> value instanceof Integer i && i >= min && i <= max); }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Predicate<Object> validator) {
            value.path = section + name;
            value.defaultValue = defaultValue;
            value.validator = validator;
            values.add(value);
            return value;
        }
    }
    public static class ConfigValue<T> implements Supplier<T> {
        String path;
        T defaultValue, value;
        Predicate<Object> validator;
        public String getPath() { return path; }
        public T get() { return Objects.requireNonNull(value, () -> "Cannot get config value before config is loaded: " + path); }
        public void set(T value) { this.value = value; }
        private T load(Object raw) { return value = validator.test(raw) ? (T) raw : defaultValue; }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
}
