// Stand-in for Minecraft/Forge.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class HurtByTargetGoal extends Goal {
	private final CreatureEntity owner;

	public HurtByTargetGoal(CreatureEntity owner, Class<?>... excludeReinforcementTypes) {
		// The excluded types are ignored here, while Minecraft's goal keeps them for calling help.
		this.owner = owner;
	}

	@Override
	public boolean func_75250_a() {
		return owner.func_70643_av() != null && owner.func_70643_av() != owner.func_70638_az();
	}

	@Override
	public void func_75249_e() {
		owner.func_70624_b(owner.func_70643_av());
	}
}
