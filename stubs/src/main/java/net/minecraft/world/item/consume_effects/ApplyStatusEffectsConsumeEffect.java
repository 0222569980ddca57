// Stand-in for Minecraft's effect-applying consume effect.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;

public record ApplyStatusEffectsConsumeEffect(MobEffectInstance effect, float probability) {
	public void apply(LivingEntity entity) {
		// Uses Math.random here, not the entity's random source as Minecraft does.
		if (Math.random() < probability) {
			entity.addEffect(effect);
		}
	}
}
