/*
 * Binds the unihopper menu type to UnihopperScreen on the client when the mod bus fires
 * RegisterMenuScreensEvent, so opening that menu shows this screen.
 */
package net.evlaza.unihopper.client.screen;

import net.evlaza.unihopper.client.screen.custom.UnihopperScreen;
import net.evlaza.unihopper.menu.ModMenuTypes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "unihopper", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModScreens
{
    @SubscribeEvent
    public static void registerScreens(@NotNull RegisterMenuScreensEvent event) {
        // The supplier is resolved here, so the menu type must already be registered through
        // ModMenuTypes.
        event.register(ModMenuTypes.UNIHOPPER_MENU.get(), UnihopperScreen::new);
    }
}
