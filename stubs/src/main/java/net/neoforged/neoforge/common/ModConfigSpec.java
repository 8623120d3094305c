// Stand-in for ModConfigSpec: values read from a TOML file, a missing or invalid one taking its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

/**
 * Comments and translation keys are dropped, and push sets a single section that pop clears,
 * unlike NeoForge's nesting stack; get before loading throws NullPointerException here rather than
 * IllegalStateException.
 */
public record ModConfigSpec(List<ConfigValue<?>> getValues) {
	public void load(Path file) throws Exception {
		CommentedConfig config = Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : TomlFormat.newConfig();
		for (ConfigValue<?> value : getValues) config.set(value.path, value.load(config.get(value.path)));
		Files.createDirectories(file.toAbsolutePath().getParent());
		new TomlWriter().write(config, file, WritingMode.REPLACE);
	}
	public static class Builder {
		final List<ConfigValue<?>> values = new ArrayList<>();
		String section = "";
		public Builder push(String name) { section = name + "."; return this; }
		public Builder pop() { section = ""; return this; }
		public Builder comment(String comment) { return this; }
		public Builder translation(String translationKey) { return this; }
		public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(), name, defaultValue, Boolean.class::isInstance); }
		public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(), name, defaultValue, value -> value instanceof Integer i && i >= min && i <= max); }
		public ModConfigSpec build() { return new ModConfigSpec(values); }
		<T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Predicate<Object> validator) {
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
		public T get() { return Objects.requireNonNull(value, "config not loaded"); }
		public void set(T value) { this.value = value; }
		T load(Object raw) { return value = validator.test(raw) ? (T) raw : defaultValue; }
	}
	public static class BooleanValue extends ConfigValue<Boolean> {}
	public static class IntValue extends ConfigValue<Integer> {}
}
