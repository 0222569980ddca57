// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;

public class Item {
	final Map<Object, Object> components;

	public Item(Properties properties) {
		components = properties.components;
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		FoodProperties food = player.getItemInHand(hand).get(DataComponents.FOOD);
		// Only food starts use here; Minecraft starts use for any consumable and returns PASS for
		// an item with none.
		return food != null && (food.canAlwaysEat() || player.foodLevel < 20)
				? ItemUtils.startUsingInstantly(level, player, hand) : InteractionResult.FAIL;
	}

	public void onUseTick(Level level, LivingEntity user, ItemStack stack, int ticksRemaining) {
	}

	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
		// Without a consumable this throws here; Minecraft's finishUsingItem returns the stack
		// unchanged.
		stack.get(DataComponents.CONSUMABLE).onConsumeEffects.forEach(effect -> effect.apply(user));
		stack.consume(1, user);
		return stack;
	}

	public ItemUseAnimation getUseAnimation(ItemStack stack) {
		return ItemUseAnimation.EAT;
	}

	public int getUseDuration(ItemStack stack, LivingEntity user) {
		return (int) (stack.get(DataComponents.CONSUMABLE).consumeSeconds * 20);
	}

	public static class Properties {
		private final Map<Object, Object> components = new HashMap<>();

		public Properties setId(ResourceKey<Item> id) {
			return this;
		}

		public Properties food(FoodProperties food, Consumable consumable) {
			components.put(DataComponents.FOOD, food);
			components.put(DataComponents.CONSUMABLE, consumable);
			return this;
		}
	}
}
