// Stand-in for SoundEvents.
package net.minecraft.sounds;

/**
 * These are plain values here; Minecraft registers each sound event in its registry.
 */
public class SoundEvents {
	public static final SoundEvent COPPER_GRATE_HIT = new SoundEvent("minecraft:block.copper_grate.hit");
	public static final SoundEvent ITEM_FRAME_ADD_ITEM = new SoundEvent("minecraft:entity.item_frame.add_item");
	public static final SoundEvent HONEYCOMB_WAX_ON = new SoundEvent("minecraft:item.honeycomb.wax_on");
	public static final SoundEvent AXE_WAX_OFF = new SoundEvent("minecraft:item.axe.wax_off");
	public static final SoundEvent AXE_SCRAPE = new SoundEvent("minecraft:item.axe.scrape");
}
