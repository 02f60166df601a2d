/*
 * Registers a hostile flying mob with its spawn egg, spawn entries in every biome and a
 * client-side renderer, and defines the entity's behaviour and its model. The constructor hooks
 * the element onto the mod event bus, initElements builds the shared static EntityType and queues
 * suppliers, init adds spawn entries, and registerModels binds the renderer. CustomEntity replaces
 * the default movement controller and navigator with flying ones and keeps gravity off on every
 * tick. Every later step reads the static entity field, so initElements must run before init,
 * before registerModels and before any CustomEntity is built from a spawn packet.
 */
package net.tordazo.refused_nether.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.EnumSet;
import java.util.Random;

import net.tordazo.refused_nether.RefusedNetherModElements;
import net.tordazo.refused_nether.itemgroup.RefusedNetherItemGroup;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@RefusedNetherModElements.ModElement.Tag
public class FlyingEyeballEntity extends RefusedNetherModElements.ModElement {
	/**
	 * Null until initElements assigns it; the suppliers, the spawn setup, the renderer and the
	 * packet constructor all read this shared field.
	 */
	public static EntityType entity = null;

	public FlyingEyeballEntity(RefusedNetherModElements instance) {
		super(instance, 3);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The same CustomEntity::new reference serves as the server factory and, through
		// setCustomClientFactory, as the client factory for the spawn packet.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.6f, 1.4f)
				.func_206830_a("flying_eyeball").setRegistryName("flying_eyeball");
		// The lambda reads entity when it is called, not when it is created, so it returns the
		// built type.
		elements.entities.add(() -> entity);
		// The egg is built lazily inside the supplier, so it refers to the same entity type
		// registered above.
		elements.items.add(() -> new SpawnEggItem(entity, -2056803, -12775151,
				new Item.Properties().func_200916_a(RefusedNetherItemGroup.tab)).setRegistryName("flying_eyeball_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Iterates every registered biome, so the mob can spawn in all of them, not only in Nether
		// biomes.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			// Weight 20, with both the minimum and the maximum group size set to 4.
			biome.func_76747_a(EntityClassification.MONSTER).add(new Biome.SpawnListEntry(entity, 20, 4, 4));
		}
		// Ground placement is checked against the MOTION_BLOCKING_NO_LEAVES heightmap, and
		// MonsterEntity::func_223324_d decides each spawn attempt.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			// The 0.5f is the shadow size, and the model instance is shared by every rendered
			// eyeball.
			return new MobRenderer(renderManager, new Modelflying_eyeball(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("refused_nether:textures/flying_eyeball.png");
				}
			};
		});
	}
	public static class CustomEntity extends MonsterEntity {

		/**
		 * Used on the client for the Forge spawn packet; the packet contents are ignored and the
		 * type comes from the static field.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
			// The flying controller and the flying navigator are set together, so path requests
			// and steering both work in three dimensions.
			this.field_70765_h = new FlyingMovementController(this, 10, true);
			this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Sends the Forge spawn packet, which is what routes client creation through the
			// custom client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * In the goal selector, a lower number means a higher priority. Every goal goes on
		 * field_70714_bg except HurtByTargetGoal, which goes on field_70715_bh.
		 */
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(2, new Goal() {
				{
					// Claiming the MOVE flag stops this goal from running at the same time as the
					// other goals that claim MOVE.
					this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
				}

				@Override
				public boolean func_75250_a() {
					// Starts only when there is a target and func_75640_a() is false.
					return CustomEntity.this.func_70638_az() != null && !CustomEntity.this.func_70605_aq().func_75640_a();
				}

				@Override
				public boolean func_75253_b() {
					return CustomEntity.this.func_70605_aq().func_75640_a() && CustomEntity.this.func_70638_az() != null
							&& CustomEntity.this.func_70638_az().func_70089_S();
				}

				@Override
				public void func_75249_e() {
					// The target is non-null here, because the start condition checked it.
					LivingEntity target = CustomEntity.this.func_70638_az();
					Vec3d vec3d = target.func_174824_e(1);
					CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b,
							vec3d.field_72449_c, 1);
				}

				@Override
				public void func_75246_d() {
					LivingEntity target = CustomEntity.this.func_70638_az();
					// When the two func_174813_aQ() values meet under func_72326_a, this calls
					// func_70652_k on the target instead of moving.
					if (CustomEntity.this.func_174813_aQ().func_72326_a(target.func_174813_aQ())) {
						CustomEntity.this.func_70652_k(target);
					} else {
						double distanceSq = CustomEntity.this.func_70068_e(target);
						// The value is squared, so 16 means within 4 units; a target further away
						// than that is not re-aimed at this step.
						if (distanceSq < 16) {
							Vec3d vec3d = target.func_174824_e(1);
							CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b,
									vec3d.field_72449_c, 1);
						}
					}
				}
			});
			this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 1));
			// Speed 0.8, with 20 passed as the third argument; the override below picks where to
			// go.
			this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 0.8, 20) {
				@Override
				protected Vec3d func_190864_f() {
					Random random = CustomEntity.this.func_70681_au();
					// nextFloat()*2-1 falls in [-1, 1), so each axis moves up to 16 units either
					// way. For example, 0.75 gives 0.5, which is an offset of +8.
					double dir_x = CustomEntity.this.func_226277_ct_() + (random.nextFloat() * 2 - 1) * 16;
					// The vertical axis is randomised too, so wander targets can be in mid-air.
					double dir_y = CustomEntity.this.func_226278_cu_() + (random.nextFloat() * 2 - 1) * 16;
					double dir_z = CustomEntity.this.func_226281_cx_() + (random.nextFloat() * 2 - 1) * 16;
					return new Vec3d(dir_x, dir_y, dir_z);
				}
			});
			this.field_70715_bh.func_75776_a(5, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(7, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false whatever the distance is.
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The ResourceLocation has no namespace, so it resolves in the minecraft namespace,
			// and the lookup runs on every call.
			return ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.slime.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.slime.attack"));
		}

		@Override
		public boolean func_225503_b_(float distance, float damageMultiplier) {
			// Returns false for any distance and multiplier, and never calls the parent logic.
			return false;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Only these first three attributes are null-checked and skipped if they are absent.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(35);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// These two attributes are registered first if they are missing, because the set on
			// the next line dereferences the result without a check.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3);
		}

		/**
		 * Left empty, so none of the parent's handling runs.
		 */
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		// Gravity stays disabled regardless of the requested value
		@Override
		public void func_189654_d(boolean ignored) {
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Reapplied after super on every call, so any gravity change made during the parent
			// update is undone.
			this.func_189654_d(true);
		}

	}

	public static class Modelflying_eyeball extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer tentacle0;
		private final ModelRenderer tentacle_scale0;
		private final ModelRenderer tentacle1;
		private final ModelRenderer tentacle_scale1;
		private final ModelRenderer tentacle2;
		private final ModelRenderer tentacle_scale2;

		public Modelflying_eyeball() {
			// The texture is 64 by 64, which covers every UV offset used below.
			field_78090_t = 64;
			field_78089_u = 64;

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 10.0F, 0.0F);
			// The core is a 10-unit cube spanning y -6 to 4. Each 8x8x1 plate below sits one unit
			// outside one face: top at y -7, bottom at y 4, front and back at z -6 and 5, sides at
			// x 5 and -6.
			body.func_78784_a(0, 0).func_228303_a_(-5.0F, -6.0F, -5.0F, 10.0F, 10.0F, 10.0F, 0.0F, false);
			body.func_78784_a(24, 24).func_228303_a_(-4.0F, -7.0F, -4.0F, 8.0F, 1.0F, 8.0F, 0.0F, false);
			body.func_78784_a(0, 20).func_228303_a_(-4.0F, 4.0F, -4.0F, 8.0F, 1.0F, 8.0F, 0.0F, false);
			body.func_78784_a(36, 36).func_228303_a_(-4.0F, -5.0F, -6.0F, 8.0F, 8.0F, 1.0F, 0.0F, false);
			body.func_78784_a(30, 0).func_228303_a_(-4.0F, -5.0F, 5.0F, 8.0F, 8.0F, 1.0F, 0.0F, false);
			body.func_78784_a(18, 33).func_228303_a_(5.0F, -5.0F, -4.0F, 1.0F, 8.0F, 8.0F, 0.0F, false);
			body.func_78784_a(0, 29).func_228303_a_(-6.0F, -5.0F, -4.0F, 1.0F, 8.0F, 8.0F, 0.0F, false);

			tentacle0 = new ModelRenderer(this);
			// Pivots at z 6, the back surface of the rear plate, so the tentacles extend backwards
			// from it.
			tentacle0.func_78793_a(2.0F, -2.0F, 6.0F);
			body.func_78792_a(tentacle0);
			tentacle0.func_78784_a(40, 9).func_228303_a_(-1.0F, -2.0F, 0.0F, 3.0F, 3.0F, 4.0F, 0.0F, false);

			tentacle_scale0 = new ModelRenderer(this);
			// Pivot z 4 is the tip of the 4-deep tentacle cube, so the scale hangs from its end
			// and follows its rotation.
			tentacle_scale0.func_78793_a(0.0F, 0.0F, 4.0F);
			tentacle0.func_78792_a(tentacle_scale0);
			tentacle_scale0.func_78784_a(44, 45).func_228303_a_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);

			tentacle1 = new ModelRenderer(this);
			tentacle1.func_78793_a(-3.0F, -3.0F, 6.0F);
			body.func_78792_a(tentacle1);
			tentacle1.func_78784_a(36, 16).func_228303_a_(-1.0F, -2.0F, 0.0F, 3.0F, 3.0F, 4.0F, 0.0F, false);

			tentacle_scale1 = new ModelRenderer(this);
			tentacle_scale1.func_78793_a(1.0F, 0.0F, 4.0F);
			tentacle1.func_78792_a(tentacle_scale1);
			tentacle_scale1.func_78784_a(32, 45).func_228303_a_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);

			tentacle2 = new ModelRenderer(this);
			tentacle2.func_78793_a(-2.0F, 2.0F, 6.0F);
			body.func_78792_a(tentacle2);
			tentacle2.func_78784_a(10, 29).func_228303_a_(-1.0F, -2.0F, 0.0F, 3.0F, 3.0F, 4.0F, 0.0F, false);

			tentacle_scale2 = new ModelRenderer(this);
			tentacle_scale2.func_78793_a(1.0F, -1.0F, 4.0F);
			tentacle2.func_78792_a(tentacle_scale2);
			tentacle_scale2.func_78784_a(0, 45).func_228303_a_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
								   float red, float green, float blue, float alpha) {
			// Only body is rendered; the tentacles and scales are drawn because they hang from it
			// in the child chain.
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// Each tentacle part uses the same func_76134_b(limbSwing) wave scaled by
			// limbSwingAmount. The parts with -1 swing opposite to the parts with +1, and when
			// limbSwingAmount is 0 every part stays at rest.
			this.tentacle0.field_78795_f = (MathHelper.func_76134_b(limbSwing) * -1.0F) * limbSwingAmount;
			this.tentacle1.field_78795_f = (MathHelper.func_76134_b(limbSwing) * 1.0F) * limbSwingAmount;
			this.tentacle_scale0.field_78795_f = (MathHelper.func_76134_b(limbSwing) * -1.0F) * limbSwingAmount;
			// Dividing by 180/π converts degrees to radians; for example, 90 becomes about 1.571.
			// Rotating body also turns every attached tentacle.
			this.body.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.body.field_78795_f = headPitch / (180F / (float) Math.PI);
			this.tentacle_scale1.field_78795_f = (MathHelper.func_76134_b(limbSwing) * 1.0F) * limbSwingAmount;
			this.tentacle2.field_78795_f = (MathHelper.func_76134_b(limbSwing) * 1.0F) * limbSwingAmount;
			this.tentacle_scale2.field_78795_f = (MathHelper.func_76134_b(limbSwing) * 1.0F) * limbSwingAmount;
		}
	}

}
