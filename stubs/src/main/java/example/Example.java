// Example: plays each job of the mods on the stand-in host and prints what happens.
package example;

import java.util.*;
import java.util.stream.*;

import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.loader.api.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.animal.fox.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.phys.*;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

/**
 * Drives a scripted run on a shared server and level. player() builds a ServerPlayer holding two
 * of a registry item. use() calls useItem, then ticks the server until the player stops using it.
 * tick() advances the server and prints only the particles sent since the last print, grouped by
 * type and count, moving seen to the list's end.
 */
public final class Example {
	private static final MinecraftServer SERVER = new MinecraftServer();
	private static final ServerLevel LEVEL = new ServerLevel(SERVER);
	private static int seen;

	public static void main(String[] args) {
		var alex = player(1, "cigar");
		var tag = new CompoundTag();
		tag.putInt("firstever_effect_seconds", 30);
		alex.getMainHandItem().set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		use("Alex smokes a 30-second cigar", alex);
		use("Alex lights another at once", alex);
		tick(10, "10 ticks pass");
		use("Alex smokes his second", alex);
		use("Casey, not hungry, eats a mushroom", player(-9, "mushroom"));
		var blake = player(0, "weed");
		var drew = player(20, "cigar");
		use("Blake smokes weed", blake);
		for (int ticks : new int[] {400, 40, 40}) {
			alex.effects.clear();
			tick(ticks, ticks + " ticks of trail");
			System.out.println("  Alex beside it " + alex.effects.values() + ", Drew far off " + drew.effects.values());
		}
		use("Blake smokes weed again", blake);
		LEVEL.entities.remove(blake);
		tick(100, "Blake leaves, 100 ticks");
		var fox = new Fox(LEVEL);
		fox.setItemInHand(MAIN_HAND, drew.getMainHandItem());
		tick(30, "a fox with Drew's cigars in its mouth, 30 ticks");
		fox.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
		tick(30, "the fox without it, 30 ticks");
		for (DataGeneratorEntrypoint entrypoint : FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
			entrypoint.onInitializeDataGenerator(new FabricDataGenerator());
			System.out.println("data generation: " + entrypoint.getClass().getSimpleName() + " ran");
		}
	}

	private static ServerPlayer player(double x, String name) {
		var item = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("firstever", name));
		System.out.println("/give firstever:" + name + " gives a " + item.getClass().getSimpleName());
		var player = new ServerPlayer(LEVEL);
		player.position = new Vec3(x, 0, 0);
		player.setItemInHand(MAIN_HAND, new ItemStack(item, 2));
		return player;
	}

	private static void use(String what, ServerPlayer player) {
		Object result = player.useItem(MAIN_HAND);
		int ticks = 0;
		for (; player.isUsingItem(); ticks++) {
			SERVER.tick();
		}
		tick(0, what + ": " + result + " for " + ticks + " ticks, effects " + player.effects.values() + ", " + player.getMainHandItem().getCount() + " left");
	}

	private static void tick(int ticks, String what) {
		IntStream.range(0, ticks).forEach(tick -> SERVER.tick());
		System.out.println(what + ", smoke " + LEVEL.particles.subList(seen, seen = LEVEL.particles.size()).stream()
				.collect(Collectors.groupingBy(sent -> sent.type() + " x" + sent.count(), TreeMap::new, Collectors.counting())));
	}
}
