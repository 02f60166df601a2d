// Stand-in for Minecraft/Forge.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	public final List<PrioritizedGoal> goals = new ArrayList<>();

	public void func_75776_a(int priority, Goal goal) {
		goals.add(new PrioritizedGoal(priority, goal));
		goals.sort(Comparator.comparingInt(entry -> entry.priority));
	}

	/**
	 * Ends, starts, then ticks the goals. A goal waits while a running goal of higher or equal priority
	 * shares a flag with it; a running goal of lower priority that shares one gives way to it.
	 */
	public void func_75774_a() {
		for (PrioritizedGoal entry : goals)
			if (entry.running && !entry.goal.func_75253_b())
				entry.stop();
		for (PrioritizedGoal entry : goals)
			if (!entry.running && goals.stream().noneMatch(other -> other.running && other.priority <= entry.priority
					&& other.shares(entry)) && entry.goal.func_75250_a()) {
				// The game lets a goal refuse to give way; here none can.
				goals.stream().filter(other -> other.running && other.shares(entry)).forEach(PrioritizedGoal::stop);
				entry.running = true;
				entry.goal.func_75249_e();
			}
		for (PrioritizedGoal entry : goals)
			if (entry.running)
				entry.goal.func_75246_d();
	}

	public static class PrioritizedGoal {
		public final int priority;
		public final Goal goal;
		private boolean running;

		PrioritizedGoal(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		private boolean shares(PrioritizedGoal other) {
			return !Collections.disjoint(goal.func_220685_i(), other.goal.func_220685_i());
		}

		private void stop() {
			running = false;
			goal.func_75251_c();
		}
	}
}
