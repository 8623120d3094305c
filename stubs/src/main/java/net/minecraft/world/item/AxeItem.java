// Stand-in for AxeItem.
package net.minecraft.world.item;

public class AxeItem extends Item {
	public AxeItem(Item.Properties properties) { super(properties); }
}
