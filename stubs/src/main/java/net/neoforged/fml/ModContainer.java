// Stand-in for FML's ModContainer: a mod's extension points and configs.
package net.neoforged.fml;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();
    private final List<ModConfig> configs = new ArrayList<>();
    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }
    public String getModId() { return modId; }
    public <T> void registerExtensionPoint(Class<? extends T> point, T extension) { extensionPoints.put(point, extension); }
    public <T> Optional<T> getCustomExtension(Class<T> point) { return Optional.ofNullable(point.cast(extensionPoints.get(point))); }
    public void registerConfig(ModConfig.Type type, ModConfigSpec configSpec) { configs.add(new ModConfig(type, configSpec, modId)); }
    public List<ModConfig> getConfigs() { return configs; }
    public void loadConfigs(Path configDir) throws IOException {
        for (ModConfig config : configs) {
            config.spec().load(configDir.resolve(config.getFileName()));
            eventBus.post(new ModConfigEvent.Loading(config));
        }
    }
}
