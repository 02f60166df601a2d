// Stand-in for Minecraft/Forge.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class MovementController {
	/** The wanted position and speed. */
	public double field_75646_b, field_75647_c, field_75644_d, field_75645_e;
	private boolean updating;

	public MovementController(MobEntity mob) {
	}

	/** True from setMoveTo until the next tick. */
	public boolean func_75640_a() {
		return updating;
	}

	public void func_75642_a(double x, double y, double z, double speed) {
		field_75646_b = x;
		field_75647_c = y;
		field_75644_d = z;
		field_75645_e = speed;
		updating = true;
	}

	/**
	 * Moves nothing here, unlike the game.
	 */
	public void func_75641_c() {
		updating = false;
	}
}
