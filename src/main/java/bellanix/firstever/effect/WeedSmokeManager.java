/*
 * Tracks server-side smoke trails that follow players. createTrail starts or refreshes a trail,
 * and the handler that initialize registers runs at the end of each server tick. While a trail is
 * active, that handler puffs smoke at the player's mouth every fifth tick and records a smoke
 * point there. Points expire after 40 ticks, and every tenth tick of a trail each remaining point
 * gives nausea to nearby players. Trails only advance and get removed once initialize has
 * registered the handler.
 */
package bellanix.firstever.effect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class WeedSmokeManager {
    /**
     * Trail lifetime in ticks: 400, which is 20 seconds at 20 ticks per second.
     */
    private static final int TRAIL_DURATION = 20 * 20;
    private static final int SMOKE_POINT_DURATION = 40;
    private static final double SMOKE_RADIUS = 2.5D;
    /**
     * Shared by createTrail and tickServer. It holds at most one trail per player UUID, because
     * createTrail refreshes an existing trail instead of adding a second one.
     */
    private static final List<SmokeTrail> ACTIVE_TRAILS = new ArrayList<>();

    private WeedSmokeManager() {
    }

    public static void initialize() {
        ServerTickEvents.END_SERVER_TICK.register(WeedSmokeManager::tickServer);
    }

    public static void createTrail(Player player) {
        UUID playerId = player.getUUID();
        // A player who already has a trail only gets the timer reset to 400. Existing smoke points
        // and the tick counter carry over.
        for (SmokeTrail trail : ACTIVE_TRAILS) {
            if (trail.playerId.equals(playerId)) {
                trail.ticksRemaining = TRAIL_DURATION;
                return;
            }
        }
        ACTIVE_TRAILS.add(new SmokeTrail(playerId, TRAIL_DURATION));
    }

    private static void tickServer(MinecraftServer server) {
        Iterator<SmokeTrail> trailIterator = ACTIVE_TRAILS.iterator();
        while (trailIterator.hasNext()) {
            SmokeTrail trail = trailIterator.next();
            ServerPlayer player = server.getPlayerList().getPlayer(trail.playerId);
            // When the player has logged out or the timer is spent, the timer is just clamped to
            // 0. The trail stays until its points expire.
            if (player == null || trail.ticksRemaining <= 0) {
                trail.ticksRemaining = 0;
            } else {
                ServerLevel level = player.level();
                Vec3 mouthPosition = player.getEyePosition()
                    .add(player.getViewVector(1.0F).scale(0.65D))
                    .add(0.0D, -0.15D, 0.0D);

                // Fires when the remaining count is a multiple of 5. Counting down from 400 that
                // is 400, 395, … 5, which gives 80 puffs and points over a trail's life.
                if (trail.ticksRemaining % 5 == 0) {
                    level.sendParticles(
                        ParticleTypes.SMOKE,
                        mouthPosition.x,
                        mouthPosition.y,
                        mouthPosition.z,
                        8,
                        0.18D,
                        0.12D,
                        0.18D,
                        0.0D
                    );
                    trail.smokePoints.add(new SmokePoint(level, mouthPosition, SMOKE_POINT_DURATION));
                }

                trail.ticksRemaining--;
            }

            // Points age every tick even after the player is gone, so a trail always drains and
            // can be removed.
            Iterator<SmokePoint> pointIterator = trail.smokePoints.iterator();
            while (pointIterator.hasNext()) {
                SmokePoint point = pointIterator.next();
                point.ticksRemaining--;
                if (point.ticksRemaining <= 0) {
                    pointIterator.remove();
                }
            }

            trail.tickCounter++;
            // tickCounter rises on every tick, including after the timer ends, so leftover points
            // keep pulsing nausea every 10 ticks.
            if (trail.tickCounter % 10 == 0) {
                for (SmokePoint point : trail.smokePoints) {
                    applyNausea(point.level, point.position);
                }
            }

            // Removal needs both a spent timer and no points left, so a trail lingers up to 40
            // ticks after its last puff.
            if (trail.ticksRemaining <= 0 && trail.smokePoints.isEmpty()) {
                trailIterator.remove();
            }
        }
    }

    /**
     * The box query narrows the candidates. The squared-distance check then trims the box corners
     * down to a 2.5-block sphere, measured to each player's eye position.
     */
    private static void applyNausea(ServerLevel level, Vec3 center) {
        AABB searchArea = new AABB(
            center.x - SMOKE_RADIUS,
            center.y - SMOKE_RADIUS,
            center.z - SMOKE_RADIUS,
            center.x + SMOKE_RADIUS,
            center.y + SMOKE_RADIUS,
            center.z + SMOKE_RADIUS
        );

        for (Player nearbyPlayer : level.getEntitiesOfClass(Player.class, searchArea)) {
            double distanceSquared = nearbyPlayer.getEyePosition().distanceToSqr(center);
            if (distanceSquared <= SMOKE_RADIUS * SMOKE_RADIUS) {
                nearbyPlayer.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 20 * 20, 0));
            }
        }
    }

    /**
     * Per-player trail state: ticksRemaining counts down the puffing phase, and tickCounter counts
     * up to time the nausea pulses.
     */
    private static class SmokeTrail {
        private final UUID playerId;
        private final List<SmokePoint> smokePoints = new ArrayList<>();
        private int ticksRemaining;
        private int tickCounter;

        private SmokeTrail(UUID playerId, int ticksRemaining) {
            this.playerId = playerId;
            this.ticksRemaining = ticksRemaining;
        }
    }

    /**
     * Each point keeps its own level, so nausea applies in the dimension where the smoke was made,
     * even if the player later changes dimension.
     */
    private static class SmokePoint {
        private final ServerLevel level;
        private final Vec3 position;
        private int ticksRemaining;

        private SmokePoint(ServerLevel level, Vec3 position, int ticksRemaining) {
            this.level = level;
            this.position = position;
            this.ticksRemaining = ticksRemaining;
        }
    }
}
