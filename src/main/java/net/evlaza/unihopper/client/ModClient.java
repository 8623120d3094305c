/*
 * Client-only entry point that registers a config screen factory, so the mod list opens NeoForge's
 * generic ConfigurationScreen for this mod's config values.
 */
package net.evlaza.unihopper.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.jetbrains.annotations.NotNull;

@Mod(value = "unihopper", dist = Dist.CLIENT)
public class ModClient
{
    public ModClient(@NotNull ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, (modContainer, modListScreen) -> new ConfigurationScreen(container, modListScreen));
    }
}
