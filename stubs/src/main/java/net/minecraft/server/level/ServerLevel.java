// Stand-in for Minecraft's server level; it keeps the particles it sends.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ServerLevel extends Level {
	public final List<SentParticles> particles = new ArrayList<>();

	public ServerLevel(MinecraftServer server) {
		super(false);
		server.levels.add(this);
	}

	public void sendParticles(ParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new SentParticles(type, new Vec3(x, y, z), count));
	}

	public <T extends LivingEntity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
		// Only each entity's position point is tested here; Minecraft tests entity bounding boxes
		// against the area.
		return entities.stream().filter(type::isInstance).filter(entity -> area.contains(entity.position)).map(type::cast).toList();
	}

	public record SentParticles(ParticleTypes type, Vec3 position, int count) {
	}
}
