/*
 * Runs the mod's startup: registers the smoke-trail tick handler before setting up the items, then
 * logs that initialization finished.
 */
package bellanix.firstever;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import bellanix.firstever.effect.WeedSmokeManager;
import bellanix.firstever.item.ModItems;

public class Firstever implements ModInitializer {
	/**
	 * MOD_ID also names the logger, so every log line from LOGGER carries this id.
	 */
	public static final String MOD_ID = "firstever";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		WeedSmokeManager.initialize();
		ModItems.initialize();
		LOGGER.info("Firstever mod initialized!");
	}
}
