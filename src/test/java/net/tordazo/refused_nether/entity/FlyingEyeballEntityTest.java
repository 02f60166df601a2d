/*
 * Tests the flying eyeball with the fire medusa tests' helpers. It spawns in every biome, uses
 * slime sounds, turns on whoever hurts it, charges a target only when the target is close and its
 * movement controller is idle, and renders in one textured pass.
 */
package net.tordazo.refused_nether.entity;

import static net.tordazo.refused_nether.entity.FireMedusaEntityTest.goal;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.tordazo.refused_nether.RefusedNetherMod;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class FlyingEyeballEntityTest {

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load(RefusedNetherMod.class);
	}

	private static MobEntity eyeball(double x) {
		// Uses the eyeball's egg colours, and x sets where the eyeball stands.
		return FireMedusaEntityTest.spawnFromEgg(FlyingEyeballEntity.entity, -2056803, -12775151, x);
	}

	@Test
	void spawnsInEveryBiomeAndChargesWhoeverHurtsIt() {
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			assertEquals("20 4 4", FireMedusaEntityTest.spawns(biome.getRegistryName(), FlyingEyeballEntity.entity));
		// A second eyeball serves as the attacker, and both stand at the origin.
		FlyingEyeballEntity.CustomEntity eyeball = (FlyingEyeballEntity.CustomEntity) eyeball(0);
		MobEntity attacker = eyeball(0);
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.hurt")), eyeball.func_184601_bQ(null));
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.attack")), eyeball.func_184615_bR());
		eyeball.func_70097_a(DamageSource.func_76358_a(attacker), 1);
		eyeball.func_70071_h_();
		assertSame(attacker, eyeball.func_70638_az());
		// The y target equals the attacker's eye position, which is y 0 plus 0.85 times the type's
		// height, so a height of 1.4 gives 1.19.
		assertEquals(1.4 * 0.85, eyeball.func_70605_aq().field_75647_c, 1e-6);
		// Max health is 35, less one hit of 3 dealt within that single tick.
		assertEquals(35 - 3, attacker.func_110143_aJ());
		assertTrue(eyeball.func_189652_ae());
	}

	@Test
	void theChargeStartsOnAnIdleControllerAndSteersOnlyWithin4Blocks() {
		MobEntity eyeball = eyeball(0), near = eyeball(3), far = eyeball(10);
		Goal charge = goal(eyeball, 2);
		MovementController controller = eyeball.func_70605_aq();
		eyeball.func_70624_b(near);
		// A pending move keeps the charge from starting; after func_75641_c on the controller, it
		// may start.
		controller.func_75642_a(5, 5, 5, 1);
		assertFalse(charge.func_75250_a());
		controller.func_75641_c();
		assertTrue(charge.func_75250_a());
		charge.func_75246_d();
		// The near target at x 3 becomes the move target's x, and its health stays 35, so steering
		// alone deals no damage.
		assertEquals(3, controller.field_75646_b);
		assertEquals(35, near.func_110143_aJ());
		eyeball.func_70624_b(far);
		controller.func_75642_a(5, 5, 5, 1);
		charge.func_75246_d();
		// The far target at x 10 lies beyond 4 blocks, so the x of 5 set just before stays.
		assertEquals(5, controller.field_75646_b);
	}

	@Test
	void rendersWithItsTexture() {
		List<Object[]> boxes = FireMedusaEntityTest.rebuildAndRender(eyeball(0));
		// All 13 boxes come from the cutout pass, and no extra layer is drawn.
		assertEquals(13, boxes.size());
		for (Object[] box : boxes)
			assertEquals("entity_cutout refused_nether:textures/flying_eyeball.png",
					((RenderType) box[0]).name + " " + ((RenderType) box[0]).texture);
	}
}
