// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
	/**
	 * Hunger is a plain int here, while Minecraft keeps it in FoodData.
	 */
	public int foodLevel = 20;
	private final ItemCooldowns cooldowns = new ItemCooldowns();

	public Player(Level level) {
		super(level, 1.62D);
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	public InteractionResult useItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		return cooldowns.containsKey(stack.getItem()) ? InteractionResult.PASS : stack.getItem().use(level(), this, hand);
	}

	@Override
	public void tick() {
		super.tick();
		cooldowns.tick();
	}
}
