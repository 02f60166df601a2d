// Stand-in for Minecraft/Forge.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class PathNavigator {
	private final MobEntity entity;

	public PathNavigator(MobEntity entity, World world) {
		this.entity = entity;
	}

	/**
	 * This always succeeds without planning a path, unlike Minecraft's, which can fail.
	 */
	public boolean func_75492_a(double x, double y, double z, double speed) {
		entity.func_70605_aq().func_75642_a(x, y, z, speed);
		return true;
	}

	public boolean func_75500_f() {
		return !entity.func_70605_aq().func_75640_a();
	}
}
