// Stand-in for Minecraft's server; it starts the mods once.
package net.minecraft.server;

import java.util.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.loader.api.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.entity.*;

public class MinecraftServer {
	static {
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
	}

	public final List<ServerLevel> levels = new ArrayList<>();
	private final PlayerList playerList = new PlayerList(levels);

	public PlayerList getPlayerList() {
		return playerList;
	}

	public void tick() {
		// A tick here only ticks living entities and then runs END_SERVER_TICK listeners;
		// Minecraft's tick does far more.
		levels.forEach(level -> List.copyOf(level.entities).forEach(LivingEntity::tick));
		ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
	}
}
