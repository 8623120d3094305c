// Stand-in for ModContainer.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Configs load only when loadConfigs is called, unlike NeoForge, which loads them itself.
 */
public record ModContainer(String getModId, IEventBus eventBus, List<ModConfig> getConfigs) {
	public ModContainer(String modId, IEventBus eventBus) { this(modId, eventBus, new ArrayList<>()); }
	// There is no mod list here to open a config screen.
	public <T> void registerExtensionPoint(Class<? extends T> point, T extension) {}
	public void registerConfig(ModConfig.Type type, ModConfigSpec configSpec) { getConfigs.add(new ModConfig(type, configSpec, getModId)); }
	public void loadConfigs(Path configDir) throws Exception {
		for (ModConfig config : getConfigs) {
			config.spec().load(configDir.resolve(config.getFileName()));
			eventBus.post(new ModConfigEvent.Loading(config));
		}
	}
}
