/*
 * Holds a deferred registry of menu types in the unihopper namespace with one entry, built through
 * IMenuTypeExtension so the client constructs the menu from a FriendlyByteBuf.
 */
package net.evlaza.unihopper.menu;

import java.util.function.Supplier;

import net.evlaza.unihopper.menu.custom.UnihopperMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes
{
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(Registries.MENU, "unihopper");

    public static final Supplier<MenuType<UnihopperMenu>> UNIHOPPER_MENU = MENU_TYPES.register("unihopper", () -> IMenuTypeExtension.create(UnihopperMenu::new));

    /**
     * Attaches the registry to the given event bus, and UNIHOPPER_MENU.get() resolves only after
     * that registration has run.
     */
    public static void register(IEventBus eventBus) { MENU_TYPES.register(eventBus); }
}
