/*
 * Builds a ModConfigSpec in a static initializer, with two boolean toggles and three color channel
 * values, all nested in a "unihopper_settings" section. Each define call records a key and returns
 * the handle stored in the matching public static field, and other code reads the current value
 * through get(). COMMON_SPEC is built only after every field is assigned. The load and reload
 * handlers have empty bodies.
 */
package net.evlaza.unihopper.client.config;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "unihopper", bus = EventBusSubscriber.Bus.MOD)
public class UnihopperConfig {

    public static ModConfigSpec.BooleanValue isPistonMovementEnabled;
    public static final boolean PISTON_MOVEMENT_ENABLED_DEFAULT = true;
    public static ModConfigSpec.BooleanValue isItemFilteringEnabled;
    public static final boolean ITEM_FILTERING_ENABLED_DEFAULT = true;
    /**
     * Each channel is limited to 0..255 by defineInRange, and the shared default of 139 for red,
     * green and blue gives a neutral grey, since all three channels are equal.
     */
    public static ModConfigSpec.IntValue filterItemSlotRed;
    public static final int FILTER_ITEM_SLOT_RED_DEFAULT = 139;
    public static ModConfigSpec.IntValue filterItemSlotGreen;
    public static final int FILTER_ITEM_SLOT_GREEN_DEFAULT = 139;
    public static ModConfigSpec.IntValue filterItemSlotBlue;
    public static final int FILTER_ITEM_SLOT_BLUE_DEFAULT = 139;

    private static final ModConfigSpec.Builder COMMON_BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec COMMON_SPEC;

    static {
        // push opens the section, so every key defined before pop is stored under it, for example
        // unihopper_settings.piston_movement_enabled.
        COMMON_BUILDER.push("unihopper_settings");
        // Piston stuff
        {
            isPistonMovementEnabled =
                    COMMON_BUILDER
                    .translation("config.unihopper.piston_movement_enabled")
                    .define("piston_movement_enabled", PISTON_MOVEMENT_ENABLED_DEFAULT);
        }
        // Item filtering stuff
        {
            isItemFilteringEnabled =
                    COMMON_BUILDER
                    .translation("config.unihopper.item_filtering_enabled")
                    .define("item_filtering_enabled", ITEM_FILTERING_ENABLED_DEFAULT);
            {
                filterItemSlotRed =
                        COMMON_BUILDER
                        .comment(" Filter Item inventory slot red:\n 0-255 or 0x00-0xFF\n")
                        .translation("config.unihopper.filter_item_slot_color_red")
                        .defineInRange("filter_item_slot_color_red", FILTER_ITEM_SLOT_RED_DEFAULT, 0, 255);
                filterItemSlotGreen =
                        COMMON_BUILDER
                        .comment(" Filter Item inventory slot green:\n 0-255 or 0x00-0xFF\n")
                        .translation("config.unihopper.filter_item_slot_color_green")
                        .defineInRange("filter_item_slot_color_green", FILTER_ITEM_SLOT_GREEN_DEFAULT, 0, 255);
                filterItemSlotBlue =
                        COMMON_BUILDER
                        .comment(" Filter Item inventory slot blue:\n 0-255 or 0x00-0xFF\n")
                        .translation("config.unihopper.filter_item_slot_color_blue")
                        .defineInRange("filter_item_slot_color_blue", FILTER_ITEM_SLOT_BLUE_DEFAULT, 0, 255);
            }
        }
        // The section must be closed before build, and build fixes the spec, so any define added
        // after this point would not be part of COMMON_SPEC.
        COMMON_BUILDER.pop();
        COMMON_SPEC = COMMON_BUILDER.build();
    }

    /**
     * Loading and reloading trigger no work here, because values are read on demand through the
     * static handles.
     */
    @SubscribeEvent
    public static void onLoad(@NotNull ModConfigEvent.Loading event) {

    }

    @SubscribeEvent
    public static void onReload(@NotNull final ModConfigEvent.Reloading event) {

    }

}
