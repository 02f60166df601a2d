// Stand-in for Minecraft/Forge.
package net.minecraft.world.storage.loot;

import net.minecraft.world.World;

public class LootContext {

	public static class Builder {

		/**
		 * The world is dropped here, while Minecraft's builder keeps it.
		 */
		public Builder(World world) {
		}
	}
}
