/*
 * Food item that can be eaten even when the player is not hungry. Eating takes 2 seconds and
 * always applies four status effects.
 */
package bellanix.firstever.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

public class MushroomItem extends Item {
    private static final FoodProperties FOOD = new FoodProperties.Builder()
        .alwaysEdible()
        .build();

    private static final Consumable CONSUMABLE = Consumables.defaultFood()
        .consumeSeconds(2.0F)
        .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.NAUSEA, 3600, 2), 1.0F))
        .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.SPEED, 600, 1), 1.0F))
        .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.JUMP_BOOST, 600, 0), 1.0F))
        .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.LUCK, 600, 1), 1.0F))
        .build();

    public MushroomItem(Properties properties) {
        // The food settings are added to the passed properties here, so whoever registers the item
        // need not supply them.
        super(properties.food(FOOD, CONSUMABLE));
    }
}
