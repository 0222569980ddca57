// Stand-in for Minecraft's food properties.
package net.minecraft.world.food;

/**
 * Keeps only canAlwaysEat, with no nutrition or saturation.
 */
public record FoodProperties(boolean canAlwaysEat) {
	public static class Builder {
		private boolean canAlwaysEat;

		public Builder alwaysEdible() {
			canAlwaysEat = true;
			return this;
		}

		public FoodProperties build() {
			return new FoodProperties(canAlwaysEat);
		}
	}
}
