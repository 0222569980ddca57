/*
 * Adds smoke to foxes at the end of each tick: on the server, a fox holding the cigar item in its
 * main hand puffs campfire smoke near its mouth every tenth tick.
 */
package bellanix.firstever.mixin;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import bellanix.firstever.item.ModItems;

@Mixin(Fox.class)
public abstract class FoxMixin {
    @Inject(method = "tick", at = @At("TAIL"))
    private void firstever$createCigarSmoke(CallbackInfo callbackInfo) {
        Fox fox = (Fox) (Object) this;
        // Particles are sent from the server level, which passes them on to clients.
        if (!(fox.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        if (!fox.getMainHandItem().is(ModItems.CIGAR)) {
            return;
        }

        // Only ticks 0, 10, 20 and so on pass, so there is one puff every half second at 20 ticks
        // per second.
        if (fox.tickCount % 10 != 0) {
            return;
        }

        // Approximate the mouth: a bit in front of and below the eyes.
        Vec3 lookDirection = fox.getViewVector(1.0F);
        Vec3 mouthPosition = fox.getEyePosition()
                .add(lookDirection.scale(0.55))
                .add(0.0D, -0.18D, 0.0D);

        // Three particles are sent, spread 0.02 on each axis, at speed 0.003, so they drift
        // slowly.
        serverLevel.sendParticles(
                ParticleTypes.CAMPFIRE_COSY_SMOKE,
                mouthPosition.x,
                mouthPosition.y,
                mouthPosition.z,
                3,
                0.02D,
                0.02D,
                0.02D,
                0.003D
        );
    }
}
