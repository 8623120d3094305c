// Stand-in for Minecraft's client entry point: loads the mods beside META-INF/neoforge.mods.toml, then joins a server and a client level.
package net.minecraft.client.main;

import java.io.File;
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
    public static final Map<String, ModContainer> MODS = new HashMap<>();

    public static void main(String[] args) throws Exception {
        boot();
        for (var ids : List.of(BuiltInRegistries.BLOCK.keySet(), BuiltInRegistries.ITEM.keySet(), BuiltInRegistries.BLOCK_ENTITY_TYPE.keySet(), BuiltInRegistries.MENU.keySet(), PayloadRegistrar.PAYLOADS.keySet()))
            ids.stream().filter(id -> MODS.containsKey(id.getNamespace())).forEach(System.out::println);
        MODS.values().forEach(mod -> mod.getConfigs().forEach(config -> config.spec().getValues().forEach(value -> System.out.println("config/" + config.getFileName() + " " + value.getPath() + " = " + value.get()))));
    }

    // Loads the mods once per JVM; each call joins a fresh server and client level.
    public static synchronized void boot() throws Exception {
        if (MODS.isEmpty()) loadMods();
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = new ClientLevel();
        minecraft.player = new LocalPlayer(minecraft.level);
        minecraft.player.connection.peer = new ServerPlayer(new ServerLevel(minecraft.level), minecraft.player);
        minecraft.gameMode = new MultiPlayerGameMode();
        minecraft.screen = null;
    }

    static void loadMods() throws Exception {
        Path root = Path.of(Main.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> mods = new ArrayList<>(), subscribers = new ArrayList<>();
        for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'), false, Main.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (mod != null && List.of(mod.dist()).contains(Dist.CLIENT)) mods.add(type);
            if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(Dist.CLIENT)) subscribers.add(type);
        }
        IEventBus modBus = BusBuilder.builder().build();
        // Common mods are made before client-only ones; a constructor takes the mod bus, the container or the dist.
        mods.sort(Comparator.comparing(type -> type.getAnnotation(Mod.class).dist().length == 1));
        for (Class<?> type : mods) {
            ModContainer container = MODS.computeIfAbsent(type.getAnnotation(Mod.class).value(), modId -> new ModContainer(modId, modBus));
            var constructor = type.getConstructors()[0];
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
