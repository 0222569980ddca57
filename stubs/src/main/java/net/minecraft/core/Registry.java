// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> extends HashMap<Identifier, T> {
	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		// A duplicate key overwrites here; Minecraft's registry throws on it.
		registry.put(key.location(), value);
		return value;
	}

	public T getValue(Identifier id) {
		return get(id);
	}
}
