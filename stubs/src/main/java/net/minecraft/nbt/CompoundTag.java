// Stand-in for Minecraft's compound tag.
package net.minecraft.nbt;

import java.util.*;

/**
 * Holds only int values, unlike Minecraft's compound tag.
 */
public class CompoundTag extends HashMap<String, Integer> {
	public int getIntOr(String key, int defaultValue) {
		return getOrDefault(key, defaultValue);
	}

	public void putInt(String key, int value) {
		put(key, value);
	}
}
