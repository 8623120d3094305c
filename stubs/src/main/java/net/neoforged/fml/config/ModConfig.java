// Stand-in for ModConfig.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String modId) {
	public String getFileName() { return modId + "-" + type.name().toLowerCase() + ".toml"; }
	public enum Type { COMMON, CLIENT, SERVER }
}
