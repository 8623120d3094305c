// Stand-in for Player; with no game modes, none has infinite materials.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player {
	public AbstractContainerMenu containerMenu;
	final Inventory inventory = new Inventory(this);
	final Level level;
	/**
	 * Fixed at the origin, unlike a real player's, so reach checks depend only on block position.
	 */
	private final Vec3 position = new Vec3(0, 0, 0);
	protected Player(Level level) { this.level = level; }
	public Level level() { return level; }
	public Vec3 position() { return position; }
	public Inventory getInventory() { return inventory; }
	public boolean hasInfiniteMaterials() { return false; }
	public OptionalInt openMenu(MenuProvider menuProvider, Consumer<FriendlyByteBuf> extraDataWriter) { return OptionalInt.empty(); }
}
