// Stand-in for Minecraft's player list.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.server.level.*;

public record PlayerList(List<ServerLevel> levels) {
	public ServerPlayer getPlayer(UUID id) {
		// Searches every entity here, not only players as Minecraft does.
		return levels.stream().flatMap(level -> level.entities.stream()).filter(entity -> entity.getUUID().equals(id))
				.map(ServerPlayer.class::cast).findFirst().orElse(null);
	}
}
