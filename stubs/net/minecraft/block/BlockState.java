// Stand-in for Minecraft/Forge.
package net.minecraft.block;

public class BlockState {

	public BlockState(Block block) {
	}
}
