// Stand-in for NeoForge's ModConfigSpec: values read from a TOML file, where a missing or invalid one takes its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.*;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public List<ConfigValue<?>> getValues() { return values; }
    public void load(Path file) throws IOException {
        CommentedConfig config = Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : TomlFormat.newConfig();
        for (ConfigValue<?> value : values) {
            value.load(config.get(value.path));
            config.set(value.path, value.get());
        }
        Files.createDirectories(file.toAbsolutePath().getParent());
        new TomlWriter().write(config, file, WritingMode.REPLACE);
    }
    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        public Builder push(String name) {
            path.add(name);
            return this;
        }
        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }
        public Builder comment(String comment) { return this; }
        public Builder translation(String translationKey) { return this; }
        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(path(name), defaultValue, Boolean.class::isInstance)); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(path(name), defaultValue, value -> value instanceof Integer i && i >= min && i <= max)); }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
        private String path(String name) { return String.join(".", path) + "." + name; }
        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }
    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private T value;
        private boolean loaded;
        ConfigValue(String path, T defaultValue, Predicate<Object> validator) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
        }
        public String getPath() { return path; }
        public T get() {
            if (!loaded) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return value;
        }
        public void set(T value) { this.value = value; }
        @SuppressWarnings("unchecked")
        private void load(Object raw) {
            value = validator.test(raw) ? (T) raw : defaultValue;
            loaded = true;
        }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, Boolean defaultValue, Predicate<Object> validator) { super(path, defaultValue, validator); }
    }
    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, Integer defaultValue, Predicate<Object> validator) { super(path, defaultValue, validator); }
    }
}
