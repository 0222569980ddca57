// Stand-in for Minecraft's fox.
package net.minecraft.world.entity.animal.fox;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Fox extends LivingEntity {
	public Fox(Level level) {
		super(level, 0.4D);
	}

	@Override
	public void tick() {
		super.tick();
	}
}
