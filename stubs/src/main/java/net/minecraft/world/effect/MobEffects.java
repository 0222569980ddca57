// Stand-in for Minecraft's status effects.
package net.minecraft.world.effect;

public enum MobEffects {
	NAUSEA,
	SPEED,
	JUMP_BOOST,
	LUCK,
	STRENGTH,
	NIGHT_VISION
}
