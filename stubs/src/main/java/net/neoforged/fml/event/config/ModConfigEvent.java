// Stand-in for ModConfigEvent.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.config.ModConfig;

/**
 * Events here carry no config, unlike NeoForge's, whose getConfig returns it.
 */
public abstract class ModConfigEvent extends Event {
	public static class Loading extends ModConfigEvent {
		public Loading(ModConfig config) {}
	}
	public static class Reloading extends ModConfigEvent {}
}
