/*
 * Defines a flying monster type with the name fire_medusa and its spawn egg, adds it to the nether
 * biome's monster spawns, and on the client supplies a renderer built from a hand-made model plus
 * a second layer drawn at a fixed light value. The static entity field is the link between these
 * steps: initElements assigns it, and init, registerModels and the packet constructor all read it
 * afterwards. The entity itself turns off one superclass flag on every tick, wanders to random
 * points in three dimensions, and ignores two kinds of incoming event.
 */
package net.tordazo.refused_nether.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Random;

import net.tordazo.refused_nether.RefusedNetherModElements;
import net.tordazo.refused_nether.itemgroup.RefusedNetherItemGroup;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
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
public class FireMedusaEntity extends RefusedNetherModElements.ModElement {

	/**
	 * Raw type shared by every registration step; it stays null until initElements runs, so any
	 * earlier read sees null.
	 */
	public static EntityType entity = null;

	public FireMedusaEntity(RefusedNetherModElements instance) {
		super(instance, 2);
		// Registering on the mod event bus is what lets the @SubscribeEvent method below receive
		// ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Tracking range 64 and update interval 3 control how the server syncs the entity, and the
		// custom client factory routes client-side spawns through the packet constructor. The
		// hitbox is 0.6 wide by 1.8 tall.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.6f, 1.8f)
				.func_206830_a("fire_medusa").setRegistryName("fire_medusa");
		elements.entities.add(() -> entity);
		// The two ints are the spawn egg's colour values in packed form, passed as they are to
		// SpawnEggItem.
		elements.items.add(() -> new SpawnEggItem(entity, -11134181, -6130315,
				new Item.Properties().func_200916_a(RefusedNetherItemGroup.tab))
						.setRegistryName("fire_medusa_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			// A ResourceLocation without a namespace resolves to the minecraft namespace, so only
			// the biome keyed minecraft:nether passes this check; every other biome is skipped.
			if (!ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("nether")))
				continue;
			// Spawn weight 20, with the minimum and maximum group size both 4, so each spawned
			// group has exactly four members.
			biome.func_76747_a(EntityClassification.MONSTER).add(new Biome.SpawnListEntry(entity, 20, 4, 4));
		}
		// Placement uses the ON_GROUND type and the motion-blocking-no-leaves heightmap, and the
		// spawn check is delegated to the MonsterEntity predicate.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The anonymous MobRenderer gets a fresh model and a shadow size of 0.5; its instance
		// initializer attaches the glowing layer, so every renderer built here draws the model
		// twice.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new Modelfire_medusa(), 0.5f) {
					{
						this.func_177094_a(new GlowingLayer<>(this));
					}

					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("refused_nether:textures/fire_medusa.png");
					}
				});
	}

	public static class CustomEntity extends CreatureEntity {

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client-side spawn path; it ignores the packet's contents and relies on the static
			// type having been assigned already.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// The constructor clears field_70728_aV, calls two setup methods on this entity, and
			// then replaces the movement controller and path navigator with flying versions. The
			// flying controller gets 10 and true as its remaining arguments.
			field_70728_aV = 0;
			this.func_94061_f(false);
			this.func_110163_bv();
			this.field_70765_h = new FlyingMovementController(this, 10, true);
			this.field_70699_by = new FlyingPathNavigator(this, field_70170_p);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet is needed because the client has to build this entity
			// through the custom client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 1.0));
			// Priority 2 overrides the position picker so targets can lie above or below the
			// entity. Each axis adds (nextFloat*2-1)*16 to the current coordinate, a value in
			// [-16, 16); a draw of 0.75 gives (1.5-1)*16 = +8 blocks. The 20 is passed to the
			// superclass constructor along with speed 1.
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1, 20) {
				@Override
				protected Vec3d func_190864_f() {
					Random random = CustomEntity.this.func_70681_au();
					double dir_x = CustomEntity.this.func_226277_ct_() + (random.nextFloat() * 2.0f - 1.0f) * 16.0f;
					double dir_y = CustomEntity.this.func_226278_cu_() + (random.nextFloat() * 2.0f - 1.0f) * 16.0f;
					double dir_z = CustomEntity.this.func_226281_cx_() + (random.nextFloat() * 2.0f - 1.0f) * 16.0f;
					return new Vec3d(dir_x, dir_y, dir_z);
				}
			});
			this.field_70714_bg.func_75776_a(3, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(4, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false for any distance to the nearest player.
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Sounds are looked up by name at call time; if the name is not registered, the
			// registry lookup decides the result.
			return ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("refused_nether:entity.fire_medusa.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("refused_nether:entity.fire_medusa.death"));
		}

		@Override
		public boolean func_225503_b_(float distance, float damageMultiplier) {
			return false;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Attributes the superclass may already have registered are only set when present. The
			// last two are registered first if missing, so their set calls can never hit a null
			// instance. Base values are 3, 32, 0, 0 and 3 in order.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(32);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(3);
		}

		/**
		 * The empty body keeps the superclass from handling these position-and-ground updates at
		 * all.
		 */
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		@Override
		public void func_189654_d(boolean ignored) {
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Re-applied every tick after the superclass update, so the flag stays true even if
			// something sets it directly on the superclass.
			this.func_189654_d(true);
		}
	}

	@OnlyIn(Dist.CLIENT)
	private static class GlowingLayer<T extends Entity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

		public GlowingLayer(IEntityRenderer<T, M> entityRenderer) {
			super(entityRenderer);
		}

		@Override
		public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn,
				T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
				float netHeadYaw, float headPitch) {
			IVertexBuilder ivertexbuilder = bufferIn
					.getBuffer(RenderType.func_228652_i_(new ResourceLocation("refused_nether:textures/fire_medusa.png")));
			// Passes the fixed value 15728640 in place of packedLightIn, so this pass does not
			// depend on the light at the entity's position; all four colour factors are 1.
			this.func_215332_c().func_225598_a_(matrixStackIn, ivertexbuilder, 15728640, OverlayTexture.field_229196_a_, 1f,
					1f, 1f, 1f);
		}
	}

	/**
	 * Part hierarchy: the body owns the four leaf planes (leaves0 through its child
	 * leaves0_plane), and each of the four top-level tentacles owns one scale child. Children are
	 * drawn through their parents, so only the roots need a direct render call.
	 */
	public static class Modelfire_medusa extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer leaves0;
		private final ModelRenderer leaves0_plane;
		private final ModelRenderer leaves2;
		private final ModelRenderer leaves1;
		private final ModelRenderer leaves3;
		private final ModelRenderer tentacle0;
		private final ModelRenderer tentacle_scale0;
		private final ModelRenderer tentacle1;
		private final ModelRenderer tentacle_scale1;
		private final ModelRenderer tentacle2;
		private final ModelRenderer tentacle_scale2;
		private final ModelRenderer tentacle3;
		private final ModelRenderer tentacle_scale3;

		public Modelfire_medusa() {
			field_78090_t = 80;
			field_78089_u = 80;

			body = new ModelRenderer(this);
			// Each part's pivot is set first and its boxes are then added relative to that pivot;
			// each func_78784_a call picks the texture offset for the box added right after it.
			body.func_78793_a(0.0F, 7.0F, 0.0F);
			body.func_78784_a(0, 27).func_228303_a_(-6.0F, -9.0F, -7.0F, 12.0F, 16.0F, 13.0F, 0.0F, false);
			body.func_78784_a(0, 0).func_228303_a_(-7.0F, -6.0F, -8.0F, 14.0F, 12.0F, 15.0F, 0.0F, false);

			leaves0 = new ModelRenderer(this);
			leaves0.func_78793_a(-6.0F, -3.0F, 0.0F);
			body.func_78792_a(leaves0);

			leaves0_plane = new ModelRenderer(this);
			leaves0_plane.func_78793_a(0.0F, -1.0F, 0.0F);
			leaves0.func_78792_a(leaves0_plane);
			// The side planes tilt by plus and minus 0.3491 about the z axis and the front/back
			// planes by the same amount about x, with opposite signs on opposite sides, so the
			// four leaves flare outward symmetrically.
			setRotationAngle(leaves0_plane, 0.0F, 0.0F, 0.3491F);
			leaves0_plane.func_78784_a(37, 12).func_228303_a_(-1.0F, 0.0F, -8.0F, 0.0F, 9.0F, 15.0F, 0.0F, false);

			leaves2 = new ModelRenderer(this);
			leaves2.func_78793_a(7.0F, -4.0F, 0.0F);
			body.func_78792_a(leaves2);
			setRotationAngle(leaves2, 0.0F, 0.0F, -0.3491F);
			leaves2.func_78784_a(37, 12).func_228303_a_(0.0F, 0.0F, -8.0F, 0.0F, 9.0F, 15.0F, 0.0F, false);

			leaves1 = new ModelRenderer(this);
			leaves1.func_78793_a(1.0F, -4.0F, 7.0F);
			body.func_78792_a(leaves1);
			setRotationAngle(leaves1, 0.3491F, 0.0F, 0.0F);
			leaves1.func_78784_a(43, 0).func_228303_a_(-8.0F, 0.0F, 0.0F, 14.0F, 9.0F, 0.0F, 0.0F, false);

			leaves3 = new ModelRenderer(this);
			leaves3.func_78793_a(1.0F, -4.0F, -8.0F);
			body.func_78792_a(leaves3);
			setRotationAngle(leaves3, -0.3491F, 0.0F, 0.0F);
			leaves3.func_78784_a(43, 0).func_228303_a_(-8.0F, 0.0F, 0.0F, 14.0F, 9.0F, 0.0F, 0.0F, false);

			tentacle0 = new ModelRenderer(this);
			// The tentacles share y 14 but differ in x and z, which spreads them under the body.
			// They are not attached to body, so they are not affected by the body's transform.
			tentacle0.func_78793_a(-3.0F, 14.0F, -3.0F);
			tentacle0.func_78784_a(50, 50).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.0F, false);

			tentacle_scale0 = new ModelRenderer(this);
			tentacle_scale0.func_78793_a(0.0F, 7.0F, 0.0F);
			tentacle0.func_78792_a(tentacle_scale0);
			tentacle_scale0.func_78784_a(0, 0).func_228303_a_(-1.0F, 0.0F, -2.0F, 3.0F, 7.0F, 3.0F, 0.0F, false);

			tentacle1 = new ModelRenderer(this);
			tentacle1.func_78793_a(3.0F, 14.0F, -4.0F);
			tentacle1.func_78784_a(50, 50).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.0F, false);

			tentacle_scale1 = new ModelRenderer(this);
			tentacle_scale1.func_78793_a(0.0F, 9.0F, 0.0F);
			tentacle1.func_78792_a(tentacle_scale1);
			tentacle_scale1.func_78784_a(0, 0).func_228303_a_(-1.0F, -3.0F, -2.0F, 3.0F, 6.0F, 3.0F, 0.0F, false);

			tentacle2 = new ModelRenderer(this);
			tentacle2.func_78793_a(3.0F, 14.0F, 1.0F);
			tentacle2.func_78784_a(50, 51).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.0F, false);

			tentacle_scale2 = new ModelRenderer(this);
			tentacle_scale2.func_78793_a(0.0F, 6.0F, 0.0F);
			tentacle2.func_78792_a(tentacle_scale2);
			tentacle_scale2.func_78784_a(0, 0).func_228303_a_(-1.0F, 0.0F, -2.0F, 3.0F, 6.0F, 3.0F, 0.0F, false);

			tentacle3 = new ModelRenderer(this);
			tentacle3.func_78793_a(-4.0F, 14.0F, 3.0F);
			tentacle3.func_78784_a(50, 50).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.0F, false);

			tentacle_scale3 = new ModelRenderer(this);
			tentacle_scale3.func_78793_a(0.0F, 7.0F, 0.0F);
			tentacle3.func_78792_a(tentacle_scale3);
			tentacle_scale3.func_78784_a(0, 0).func_228303_a_(-1.0F, 0.0F, -2.0F, 3.0F, 7.0F, 3.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Only the five root parts are rendered; leaves and scales follow through their
			// parents, and a part created but never attached would not appear.
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tentacle0.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tentacle1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tentacle2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tentacle3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// Every tentacle and scale gets the same MathHelper value of limbSwing times
			// limbSwingAmount, with sign -1 for tentacle0, tentacle2 and their scales and +1 for
			// tentacle1, tentacle3 and theirs. Each scale therefore swings in the same direction
			// as its parent, and alternate pairs move opposite ways. With limbSwingAmount 0, every
			// angle is 0 and the tentacles hang straight.
			this.tentacle0.field_78795_f = MathHelper.func_76134_b(limbSwing) * -1.0F * limbSwingAmount;
			this.tentacle1.field_78795_f = MathHelper.func_76134_b(limbSwing) * 1.0F * limbSwingAmount;
			this.tentacle_scale0.field_78795_f = MathHelper.func_76134_b(limbSwing) * -1.0F * limbSwingAmount;
			this.tentacle_scale3.field_78795_f = MathHelper.func_76134_b(limbSwing) * 1.0F * limbSwingAmount;
			this.tentacle_scale1.field_78795_f = MathHelper.func_76134_b(limbSwing) * 1.0F * limbSwingAmount;
			this.tentacle2.field_78795_f = MathHelper.func_76134_b(limbSwing) * -1.0F * limbSwingAmount;
			this.tentacle_scale2.field_78795_f = MathHelper.func_76134_b(limbSwing) * -1.0F * limbSwingAmount;
			this.tentacle3.field_78795_f = MathHelper.func_76134_b(limbSwing) * 1.0F * limbSwingAmount;
		}
	}
}
