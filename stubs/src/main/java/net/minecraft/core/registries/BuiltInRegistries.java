// Stand-in for Minecraft's registries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>();
}
