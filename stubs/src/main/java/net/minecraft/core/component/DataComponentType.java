// Stand-in for Minecraft's component type.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
