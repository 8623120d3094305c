// Stand-in for Inventory.
package net.minecraft.world.entity.player;

public class Inventory extends net.minecraft.world.SimpleContainer {
	public final Player player;
	/**
	 * Only the 36 main slots; Minecraft's also holds armor and offhand.
	 */
	public Inventory(Player player) { super(36); this.player = player; }
}
