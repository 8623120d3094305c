// Stand-in for Minecraft's Player; no game modes here, so no player has infinite materials.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    public AbstractContainerMenu containerMenu;
    private final Inventory inventory = new Inventory(this);
    protected Player(Level level) { super(level); }
    public Inventory getInventory() { return inventory; }
    public boolean hasInfiniteMaterials() { return false; }
    public OptionalInt openMenu(MenuProvider menuProvider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) { return OptionalInt.empty(); }
}
