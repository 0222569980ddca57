// Stand-in for Minecraft's consumable, which is also its own builder.
package net.minecraft.world.item.component;

import java.util.*;

import net.minecraft.world.item.consume_effects.*;

public class Consumable {
	public final List<ApplyStatusEffectsConsumeEffect> onConsumeEffects = new ArrayList<>();
	public float consumeSeconds = 1.6F;

	public Consumable consumeSeconds(float seconds) {
		consumeSeconds = seconds;
		return this;
	}

	public Consumable onConsume(ApplyStatusEffectsConsumeEffect effect) {
		onConsumeEffects.add(effect);
		return this;
	}

	public Consumable build() {
		// Returns this same mutable object; Minecraft's builder makes a new, unchangeable record.
		return this;
	}
}
