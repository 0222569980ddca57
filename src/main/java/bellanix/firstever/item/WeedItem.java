/*
 * Item held for 120 ticks with the bow animation, during which the server sends small smoke puffs
 * every 10 ticks. Finishing it gives nausea and strength, starts or refreshes the player's trail
 * in WeedSmokeManager, sets a 40-tick cooldown and consumes one item.
 */
package bellanix.firstever.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import bellanix.firstever.effect.WeedSmokeManager;

public class WeedItem extends Item {
    public WeedItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.BOW;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        return 120;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return ItemUtils.startUsingInstantly(level, player, hand);
    }

    @Override
    public void onUseTick(Level level, LivingEntity user, ItemStack stack, int ticksRemaining) {
        if (level instanceof ServerLevel serverLevel) {
            int ticksUsed = this.getUseDuration(stack, user) - ticksRemaining;
            // ticksUsed is 120 minus ticksRemaining. Puffs fire when it reaches 10, 20, 30 and so
            // on, never during the first 10 ticks.
            if (ticksUsed < 10 || ticksUsed % 10 != 0) {
                return;
            }

            Vec3 mouthPosition = user.getEyePosition()
                .add(user.getViewVector(1.0F).scale(0.75D))
                .add(0.0D, -0.22D, 0.0D);
            serverLevel.sendParticles(
                ParticleTypes.SMOKE,
                mouthPosition.x,
                mouthPosition.y,
                mouthPosition.z,
                5,
                0.08D,
                0.08D,
                0.08D,
                0.01D
            );
        }
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
        // On the client, or for a user that is not a player, the stack is returned untouched.
        // Effects, the trail and consumption all happen only on the server.
        if (level.isClientSide() || !(user instanceof Player player)) {
            return stack;
        }

        // Both effects last 1200 ticks (60 seconds): nausea at level III and strength at level II.
        player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 20 * 60, 2));
        player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 20 * 60, 1));
        // The trail's smoke points later give nausea to any player near them, including this user.
        WeedSmokeManager.createTrail(player);
        player.getCooldowns().addCooldown(stack, 40);
        stack.consume(1, player);
        return stack;
    }
}
