// Stand-in for Minecraft/Forge.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.Vec3d;

public class RandomWalkingGoal extends Goal {
	private final CreatureEntity creature;
	private final double speed;
	private final int executionChance;
	private Vec3d position;

	public RandomWalkingGoal(CreatureEntity creature, double speed) {
		this(creature, speed, 120);
	}

	public RandomWalkingGoal(CreatureEntity creature, double speed, int executionChance) {
		this.creature = creature;
		this.speed = speed;
		this.executionChance = executionChance;
		func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean func_75250_a() {
		// Here only the 1-in-executionChance roll gates the start, while Minecraft first also
		// rules out a ridden or long-idle creature.
		if (creature.func_70681_au().nextInt(executionChance) != 0)
			return false;
		position = func_190864_f();
		return position != null;
	}

	@Override
	public boolean func_75253_b() {
		return !creature.func_70661_as().func_75500_f();
	}

	@Override
	public void func_75249_e() {
		creature.func_70661_as().func_75492_a(position.field_72450_a, position.field_72448_b, position.field_72449_c, speed);
	}

	/** A random point up to 10 blocks away on x and z, at the same height. */
	protected Vec3d func_190864_f() {
		Random random = creature.func_70681_au();
		return new Vec3d(creature.func_226277_ct_() + random.nextInt(21) - 10, creature.func_226278_cu_(),
				creature.func_226281_cx_() + random.nextInt(21) - 10);
	}
}
