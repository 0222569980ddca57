// Stand-in for Minecraft's use animations.
package net.minecraft.world.item;

public enum ItemUseAnimation {
	EAT,
	BOW,
	SPYGLASS
}
