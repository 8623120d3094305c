// Stand-in for Minecraft's client entry point: loads the mods beside META-INF/neoforge.mods.toml, then joins a server and a client level.
package net.minecraft.client.main;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    public static final Map<String, ModContainer> MODS = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        boot();
        for (ModContainer mod : MODS.values()) {
            System.out.println("Loaded mod " + mod.getModId());
            for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU))
                registry.keySet().stream().filter(id -> id.getNamespace().equals(mod.getModId())).forEach(id -> System.out.println("  " + BuiltInRegistries.REGISTRY.getKey(registry).path() + " " + id));
            PayloadRegistrar.PAYLOADS.keySet().stream().filter(id -> id.getNamespace().equals(mod.getModId())).forEach(id -> System.out.println("  payload " + id));
            mod.getConfigs().forEach(config -> config.spec().getValues().forEach(value -> System.out.println("  config/" + config.getFileName() + " " + value.getPath() + " = " + value.get())));
        }
    }

    // Loads the mods once per JVM; each call joins a fresh server and client level.
    public static synchronized void boot() throws Exception {
        if (MODS.isEmpty()) loadMods();
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = new ClientLevel();
        minecraft.player = new LocalPlayer(minecraft.level);
        minecraft.player.connection.server = new ServerPlayer(new ServerLevel(minecraft.level), minecraft.player);
        minecraft.gameMode = new MultiPlayerGameMode();
        minecraft.setScreen(null);
    }

    private static void loadMods() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> mods = new ArrayList<>(), subscribers = new ArrayList<>();
        for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.');
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
            if (type.isAnnotationPresent(Mod.class) && Arrays.asList(type.getAnnotation(Mod.class).dist()).contains(Dist.CLIENT)) mods.add(type);
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.MOD && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) subscribers.add(type);
        }
        IEventBus modBus = BusBuilder.builder().build();
        // Common mods are constructed before client-only ones.
        mods.sort(Comparator.comparing(type -> type.getAnnotation(Mod.class).dist().length == 1));
        for (Class<?> type : mods) {
            ModContainer container = MODS.computeIfAbsent(type.getAnnotation(Mod.class).value(), modId -> new ModContainer(modId, modBus));
            Constructor<?> constructor = type.getConstructors()[0];
            constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(parameter -> parameter == IEventBus.class ? modBus : parameter == ModContainer.class ? container : Dist.CLIENT).toArray());
        }
        subscribers.forEach(modBus::register);
        for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU)) modBus.post(new RegisterEvent(registry));
        modBus.post(new RegisterPayloadHandlersEvent());
        for (ModContainer container : MODS.values()) container.loadConfigs(Path.of("config"));
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }
}
