/*
 * Runs the mod's items, tick listener and data-generation entrypoint on the server and level made
 * in the fields, then checks the effects, counts, cooldowns and particles they leave. JUnit makes
 * a new instance for each test, so each test gets a fresh server and level. The item registry and
 * the tick listener list are filled once, when MinecraftServer first loads, and all tests share
 * them.
 */
package bellanix.firstever;

import static bellanix.firstever.item.ModItems.*;
import static net.minecraft.core.particles.ParticleTypes.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import bellanix.firstever.item.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.loader.api.*;
import net.minecraft.core.component.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.animal.fox.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

class FirsteverTest {
	final MinecraftServer server = new MinecraftServer();
	final ServerLevel level = new ServerLevel(server);

	@Test
	void modLoads() {
		assertEquals(List.of(CigarItem.class, WeedItem.class, MushroomItem.class), List.of("cigar", "weed", "mushroom").stream()
				.map(name -> BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("firstever", name)).getClass()).toList());
		// Exactly one listener is expected, because every registered listener runs on every server
		// tick and a second one would double that work.
		assertEquals(1, ServerTickEvents.END_SERVER_TICK.listeners.size());
	}

	@Test
	void dataGenerationRuns() {
		var entrypoint = FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).get(0);
		assertInstanceOf(FirsteverDataGenerator.class, entrypoint);
		entrypoint.onInitializeDataGenerator(new FabricDataGenerator());
	}

	@Test
	void cigarGivesEffectsEverySecondUse() {
		var player = player(CIGAR, 0);
		use(player);
		// The first cigar gives no effect, only 19 cosy smoke puffs. A useItem right after returns
		// PASS because the cigar is then on cooldown.
		assertEquals("[]19", effects(player) + puffs(CAMPFIRE_COSY_SMOKE));
		assertEquals(InteractionResult.PASS, player.useItem(MAIN_HAND));
		tick(10);
		// After 10 more ticks the cooldown allows the second cigar. It gives both effects for 400
		// ticks and leaves none of the two.
		use(player);
		assertEquals("[LUCK 0 for 400, NIGHT_VISION 0 for 400]", effects(player));
		assertEquals(0, player.getMainHandItem().getCount());
		var other = player(CIGAR, 0);
		var tag = new CompoundTag();
		// Custom data of 5 effect seconds on a player already tagged as having smoked one gives
		// effects for 5 × 20 = 100 ticks.
		tag.putInt("firstever_effect_seconds", 5);
		other.getMainHandItem().set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		other.addTag("firstever_used_one_cigar");
		use(other);
		assertEquals("[LUCK 0 for 100, NIGHT_VISION 0 for 100]", effects(other));
	}

	@Test
	void itemsDoNothingOnClientsOrForOthers() {
		var client = new Level(true);
		// Neither a player on a client level nor a fox on the server gets effects, and the stack
		// keeps its one item.
		for (Item item : List.of(CIGAR, WEED)) {
			var stack = new ItemStack(item, 1);
			var user = new Player(client);
			item.finishUsingItem(stack, client, user);
			item.finishUsingItem(stack, level, new Fox(level));
			assertEquals("[]1", effects(user) + stack.getCount());
		}
	}

	@Test
	void weedTrailNauseatesThoseNearUntilItEnds() {
		var smoker = player(WEED, 0);
		// Offsets go on both x and z, so near stands about 1.7 × √2 ≈ 2.40 from the smoker and
		// gets nausea, while far, at about 3.11, never does.
		var near = player(WEED, 1.7);
		var far = player(WEED, 2.2);
		use(smoker);
		assertEquals("[NAUSEA 2 for 1200, STRENGTH 1 for 1200]1", effects(smoker) + smoker.getMainHandItem().getCount());
		assertEquals(39, smoker.getCooldowns().get(WEED));
		tick(420);
		assertEquals(11 + 80, puffs(SMOKE));
		assertEquals("[NAUSEA 0 for 400][]", effects(near) + effects(far));
		// Clearing near's effects shows that the trail reaches it again in the next 20 ticks, but
		// no longer in the 40 after that.
		near.effects.clear();
		tick(20);
		assertEquals("[NAUSEA 0 for 400]", effects(near));
		near.effects.clear();
		tick(40);
		assertEquals("[]", effects(near));
		use(smoker);
		level.entities.remove(smoker);
		tick(100);
		// With the smoker removed after its second use, the total grows by only 11 + 1 over 100
		// ticks, with no second 80-puff trail.
		assertEquals(11 + 80 + 11 + 1, puffs(SMOKE));
	}

	@Test
	void foxSmokesACigarInItsMouth() {
		var fox = new Fox(level);
		fox.setItemInHand(MAIN_HAND, new ItemStack(CIGAR, 1));
		// Cosy smoke totals 2 puffs across the 20 ticks with the cigar and the 20 without it.
		tick(20);
		fox.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
		tick(20);
		assertEquals(2, puffs(CAMPFIRE_COSY_SMOKE));
		var clientFox = new Fox(new Level(true));
		clientFox.setItemInHand(MAIN_HAND, new ItemStack(CIGAR, 1));
		// The client fox is ticked by hand and runs with tickCount 10. The test only requires that
		// this tick does not throw.
		clientFox.tickCount = 9;
		clientFox.tick();
	}

	@Test
	void mushroomIsEatenWhenFull() {
		var player = player(MUSHROOM, 0);
		// The player's food level is the full 20, yet the mushroom is eaten and one of the two
		// remains.
		use(player);
		assertEquals("[NAUSEA 2 for 3600, SPEED 1 for 600, JUMP_BOOST 0 for 600, LUCK 1 for 600]1", effects(player) + player.getMainHandItem().getCount());
	}

	ServerPlayer player(Item item, double offset) {
		var player = new ServerPlayer(level);
		player.position = new Vec3(offset, 0, offset);
		player.setItemInHand(MAIN_HAND, new ItemStack(item, 2));
		return player;
	}

	void use(ServerPlayer player) {
		player.useItem(MAIN_HAND);
		// If useItem did not start a use, no tick runs here.
		while (player.isUsingItem()) {
			server.tick();
		}
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	long puffs(ParticleTypes type) {
		// Counts recorded sends of that type, not the count field inside each send.
		return level.particles.stream().filter(sent -> sent.type() == type).count();
	}

	String effects(Player player) {
		// EnumMap prints effects in MobEffects declaration order, and the expected strings depend
		// on that order.
		return player.effects.values().toString();
	}
}
