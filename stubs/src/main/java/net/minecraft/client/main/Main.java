// Stand-in for Minecraft's client entry point: loads the mods beside META-INF/neoforge.mods.toml, then joins a server and a client level.
package net.minecraft.client.main;

import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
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
		// Prints each registry's ids and the payload ids, one line each, instead of starting a
		// game.
		for (var ids : List.of(Registries.BLOCK.keySet(), Registries.ITEM.keySet(), Registries.BLOCK_ENTITY_TYPE.keySet(), Registries.MENU.keySet(), PayloadRegistrar.PAYLOADS.keySet())) System.out.println(ids);
		MODS.values().forEach(mod -> mod.getConfigs().forEach(config -> config.spec().getValues().forEach(value -> System.out.println("config/" + config.getFileName() + " " + value.getPath() + " = " + value.get()))));
	}

	// Loads the mods once; each call joins a new server and client level.
	public static synchronized void boot() throws Exception {
		if (MODS.isEmpty()) loadMods();
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.level = new ClientLevel();
		minecraft.player = new LocalPlayer(minecraft.level);
		minecraft.player.connection.peer = new ServerPlayer(new ServerLevel(minecraft.level), minecraft.player);
		minecraft.gameMode = new MultiPlayerGameMode();
	}

	// Common mods come before client ones; a constructor takes the bus, the container or the dist.
	static void loadMods() throws Exception {
		IEventBus modBus = BusBuilder.builder().build();
		Path root = Path.of(Main.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		List<Class<?>> types = new ArrayList<>();
		for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList())
			types.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, Main.class.getClassLoader()));
		// Booleans sort false first and List.sort is stable, so mods limited to exactly one dist
		// run after the rest, in walk order.
		types.sort(Comparator.comparing(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).dist().length == 1));
		for (Class<?> type : types) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod == null) continue;
			ModContainer container = MODS.computeIfAbsent(mod.value(), modId -> new ModContainer(modId, modBus));
			// Only the first entry of getConstructors() is called.
			var constructor = type.getConstructors()[0];
			constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(parameter -> parameter == IEventBus.class ? modBus : parameter == ModContainer.class ? container : Dist.CLIENT).toArray());
		}
		for (Class<?> type : types) if (type.isAnnotationPresent(EventBusSubscriber.class) && type.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD) modBus.register(type);
		for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU)) modBus.post(new RegisterEvent(registry));
		modBus.post(new RegisterPayloadHandlersEvent());
		for (ModContainer container : MODS.values()) container.loadConfigs(Path.of("config"));
		modBus.post(new RegisterMenuScreensEvent());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
	}
}
