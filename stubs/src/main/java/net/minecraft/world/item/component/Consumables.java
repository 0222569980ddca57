// Stand-in for Minecraft's consumables.
package net.minecraft.world.item.component;

public final class Consumables {
	public static Consumable defaultFood() {
		return new Consumable();
	}
}
