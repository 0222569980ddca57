// Stand-in for Minecraft's item cooldowns.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns extends HashMap<Item, Integer> {
	/**
	 * Keyed by item here, not by cooldown group.
	 */
	public void addCooldown(ItemStack stack, int ticks) {
		put(stack.getItem(), ticks);
	}

	public void tick() {
		replaceAll((item, ticks) -> ticks - 1);
		values().removeIf(ticks -> ticks == 0);
	}
}
