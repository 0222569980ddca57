/*
 * Item held for 200 ticks with the spyglass animation. While it is held, the server puffs cosy
 * smoke at the user's mouth every 10 ticks. Finishing it sets a cooldown, consumes one item and,
 * on every second finish, grants night vision and luck. The alternation depends on a player tag
 * toggled in finishUsingItem. Effect length comes from the stack's custom data and defaults to 20
 * seconds.
 */
package bellanix.firstever.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CigarItem extends Item {
    /**
     * Player tag that marks one finished cigar without effects. Its presence makes the next finish
     * grant them.
     */
    private static final String FIRST_CIGAR_TAG = "firstever_used_one_cigar";

    public CigarItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.SPYGLASS;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        return 200;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return ItemUtils.startUsingInstantly(level, player, hand);
    }

    @Override
    public void onUseTick(Level level, LivingEntity user, ItemStack stack, int ticksRemaining) {
        if (level instanceof ServerLevel serverLevel) {
            int ticksUsed = this.getUseDuration(stack, user) - ticksRemaining;
            // Skips the first 10 ticks, then fires on multiples of 10. With 200 total ticks,
            // ticksRemaining 190 gives ticksUsed 10, which is the first puff.
            if (ticksUsed < 10 || ticksUsed % 10 != 0) {
                return;
            }

            Vec3 mouthPosition = user.getEyePosition()
                .add(user.getViewVector(1.0F).scale(0.75D))
                .add(0.0D, -0.22D, 0.0D);
            serverLevel.sendParticles(
                ParticleTypes.CAMPFIRE_COSY_SMOKE,
                mouthPosition.x,
                mouthPosition.y,
                mouthPosition.z,
                10,
                0.02D,
                0.02D,
                0.02D,
                0.005D
            );
        }
    }

    private int getEffectSeconds(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return 20;
        }

        // Reads an int from a copy of the stack's custom data. A missing key also gives the
        // 20-second default.
        return customData.copyTag().getIntOr("firstever_effect_seconds", 20);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
        // Users that are not server players get nothing, and the stack comes back unchanged.
        if (user instanceof ServerPlayer player) {
            player.getCooldowns().addCooldown(stack, 10);

            int effectSeconds = this.getEffectSeconds(stack);
            int effectTicks = effectSeconds * 20;

            // removeTag returns true only when the tag was present, so finishes alternate. The
            // first finish adds the tag and grants no effects. The second removes it and applies
            // both effects for effectSeconds × 20 ticks, so the default 20 seconds gives 400
            // ticks.
            if (player.removeTag(FIRST_CIGAR_TAG)) {
                player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, effectTicks, 0));
                player.addEffect(new MobEffectInstance(MobEffects.LUCK, effectTicks, 0));
            } else {
                player.addTag(FIRST_CIGAR_TAG);
            }

            stack.consume(1, player);
        }

        return stack;
    }
}
