// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class LivingEntity {
	/**
	 * Effects here never count down or expire; Minecraft lowers each effect's duration every tick
	 * and removes it at zero.
	 */
	public final Map<MobEffects, MobEffectInstance> effects = new EnumMap<>(MobEffects.class);
	public Vec3 position = new Vec3(0, 0, 0);
	public float yRot;
	public float xRot;
	public int tickCount;
	private final Level level;
	private final double eyeHeight;
	private final UUID uuid = UUID.randomUUID();
	private final Set<String> tags = new HashSet<>();
	private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
	private InteractionHand usedHand;
	private int useTicksRemaining;

	public LivingEntity(Level level, double eyeHeight) {
		this.level = level;
		this.eyeHeight = eyeHeight;
		level.entities.add(this);
	}

	public Level level() {
		return level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Vec3 getEyePosition() {
		return position.add(0, eyeHeight, 0);
	}

	public Vec3 getViewVector(float partialTicks) {
		double yaw = Math.toRadians(yRot);
		double pitch = Math.toRadians(xRot);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public void addEffect(MobEffectInstance effect) {
		// A weaker added effect is simply dropped here; Minecraft keeps a weaker but longer one
		// hidden under the stronger.
		effects.merge(effect.effect(), effect, (old, added) -> added.amplifier() > old.amplifier()
				|| added.amplifier() == old.amplifier() && added.duration() > old.duration() ? added : old);
	}

	public boolean addTag(String tag) {
		return tags.add(tag);
	}

	public boolean removeTag(String tag) {
		return tags.remove(tag);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hands[hand.ordinal()];
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		hands[hand.ordinal()] = stack;
	}

	public ItemStack getMainHandItem() {
		return hands[0];
	}

	public boolean isUsingItem() {
		return usedHand != null;
	}

	public void startUsingItem(InteractionHand hand) {
		usedHand = hand;
		useTicksRemaining = getItemInHand(hand).getItem().getUseDuration(getItemInHand(hand), this);
	}

	public void tick() {
		tickCount++;
		if (usedHand != null) {
			ItemStack stack = getItemInHand(usedHand);
			stack.getItem().onUseTick(level, this, stack, useTicksRemaining);
			if (--useTicksRemaining == 0 && !level.isClientSide()) {
				setItemInHand(usedHand, stack.getItem().finishUsingItem(stack, level, this));
			}
			usedHand = useTicksRemaining > 0 ? usedHand : null;
		}
	}
}
