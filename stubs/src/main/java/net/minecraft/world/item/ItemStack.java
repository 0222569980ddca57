// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.world.entity.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()), 0);
	private final Item item;
	private final Map<Object, Object> components;
	private int count;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.components = new HashMap<>(item.components);
		this.count = count;
	}

	public Item getItem() {
		// A stack used down to zero still returns its item here; Minecraft's getItem gives air for
		// an empty stack.
		return item;
	}

	public int getCount() {
		return count;
	}

	public boolean is(Item item) {
		return count > 0 && this.item == item;
	}

	public <T> T get(DataComponentType<T> type) {
		return (T) components.get(type);
	}

	public <T> void set(DataComponentType<T> type, T value) {
		components.put(type, value);
	}

	public void consume(int amount, LivingEntity entity) {
		count -= amount;
	}
}
