// Stand-in for Minecraft/Forge.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes = new AttributeMap();
	private final Random rand = new Random();
	private float health;
	private LivingEntity revengeTarget;
	/** Limb swing and its amount, which the renderer hands to the model. */
	public float field_184619_aG, field_70721_aZ;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
		func_110147_ax();
		health = (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	protected void func_110147_ax() {
		attributes.func_111150_b(SharedMonsterAttributes.field_111267_a);
		attributes.func_111150_b(SharedMonsterAttributes.field_111263_d);
		attributes.func_111150_b(SharedMonsterAttributes.field_188791_g);
	}

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return attributes.func_111151_a(attribute);
	}

	public AttributeMap func_110140_aT() {
		return attributes;
	}

	public float func_110143_aJ() {
		return health;
	}

	public boolean func_70089_S() {
		return health > 0;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// No armour, invulnerability or hurt-cooldown check here, and the result is always true,
		// unlike Minecraft's living entity.
		health -= amount;
		if (source.func_76346_g() instanceof LivingEntity)
			revengeTarget = (LivingEntity) source.func_76346_g();
		return true;
	}

	public LivingEntity func_70643_av() {
		return revengeTarget;
	}

	public Random func_70681_au() {
		return rand;
	}

	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}

	protected SoundEvent func_184601_bQ(DamageSource source) {
		return null;
	}

	protected SoundEvent func_184615_bR() {
		return null;
	}

	public void func_70071_h_() {
		// A tick here only runs func_70636_d.
		func_70636_d();
	}

	public void func_70636_d() {
	}
}
