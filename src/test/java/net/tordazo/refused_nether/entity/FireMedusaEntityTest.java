/*
 * Tests the fire medusa through helpers that the flying eyeball tests reuse. The helpers read a
 * biome's monster spawns, build an entity from the type behind its spawn egg, pick an AI goal by
 * priority, and rebuild an entity from its spawn packet before rendering it into a buffer that
 * records each box. The mod is loaded once, and each test makes fresh entities.
 */
package net.tordazo.refused_nether.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.tordazo.refused_nether.RefusedNetherMod;
import net.tordazo.refused_nether.itemgroup.RefusedNetherItemGroup;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

class FireMedusaEntityTest {

	@BeforeAll
	static void load() throws Exception {
		// Static and run once for the class, so every test shares one loaded mod and its
		// registries.
		ModLoader.load(RefusedNetherMod.class);
	}

	/** Weight, least and most of each MONSTER spawn entry of the type in the biome. */
	static String spawns(ResourceLocation biome, EntityType<?> type) {
		// Gives "" when the type has no entry and one group per entry joined by ", ". A single
		// entry of weight 20 in groups of exactly 4 reads "20 4 4".
		return ForgeRegistries.BIOMES.getValue(biome).func_76747_a(EntityClassification.MONSTER).stream()
				.filter(spawn -> spawn.field_200702_b == type)
				.map(spawn -> spawn.field_76292_a + " " + spawn.field_76301_c + " " + spawn.field_76299_d)
				.collect(Collectors.joining(", "));
	}

	/** Checks the type's spawn egg and its placement; returns what the type makes, at x. */
	static MobEntity spawnFromEgg(EntityType<?> type, int primaryColor, int secondaryColor, double x) {
		SpawnEggItem egg = SpawnEggItem.func_200889_b(type);
		assertSame(RefusedNetherItemGroup.tab, egg.func_77640_w());
		// Joined into one string so a failure shows both colours at once.
		assertEquals(primaryColor + " " + secondaryColor, egg.func_195983_a(0) + " " + egg.func_195983_a(1));
		assertNotNull(EntitySpawnPlacementRegistry.REGISTRY.get(type));
		// Created straight from the type's factory rather than by using the egg, then moved to (x,
		// 0, 0).
		MobEntity entity = (MobEntity) type.func_200721_a(new World(false));
		entity.func_70107_b(x, 0, 0);
		return entity;
	}

	static Goal goal(MobEntity entity, int priority) {
		// Optional.get throws NoSuchElementException when no goal has that priority, which fails
		// the test.
		return entity.field_70714_bg.goals.stream().filter(entry -> entry.priority == priority).findFirst().get().goal;
	}

	/** Rebuilds the entity from its spawn packet, then renders it: the render type, part and light of each box. */
	@SuppressWarnings("unchecked")
	static List<Object[]> rebuildAndRender(MobEntity entity) {
		FMLPlayMessages.SpawnEntity packet = (FMLPlayMessages.SpawnEntity) entity.func_213297_N();
		// The client factory, given a World(true), must produce the same class as the server-side
		// entity.
		assertSame(entity.getClass(), packet.type.customClientSpawn(packet, new World(true)).getClass());
		// getBuffer returns a new recorder for each render type, so every box keeps the type of
		// the pass that drew it. The light goes in as 100, the value the cutout boxes later
		// report.
		List<Object[]> boxes = new ArrayList<>();
		((MobRenderer<MobEntity, ?>) RenderingRegistry.RENDERERS.get(entity.func_200600_R())
				.createRenderFor(new EntityRendererManager())).func_225623_a_(entity, 0, 0, new MatrixStack(),
						type -> (part, box, light, overlay) -> boxes.add(new Object[] { type, part, light }), 100);
		return boxes;
	}

	@Test
	void spawnsOnlyInTheNetherAndHovers() {
		// Expects one nether entry of weight 20 with groups of 4 to 4. Plains and the_end have no
		// entry, so their two empty results join to "".
		assertEquals("20 4 4", spawns(new ResourceLocation("nether"), FireMedusaEntity.entity));
		assertEquals("", spawns(new ResourceLocation("plains"), FireMedusaEntity.entity)
				+ spawns(new ResourceLocation("the_end"), FireMedusaEntity.entity));
		MobEntity medusa = spawnFromEgg(FireMedusaEntity.entity, -11134181, -6130315, 0);
		// Health starts from the max health attribute, so 32 is the medusa's max health.
		assertEquals(32, medusa.func_110143_aJ());
		// Attack damage and flying speed are registered by the medusa's own code.
		assertEquals(0, medusa.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
		assertEquals(3, medusa.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111126_e());
		// Gravity cannot be turned on: the flag is true straight after asking for false, and still
		// true after one tick.
		medusa.func_189654_d(false);
		assertTrue(medusa.func_189652_ae());
		medusa.func_70071_h_();
		assertTrue(medusa.func_189652_ae());
		FireMedusaEntity.CustomEntity custom = (FireMedusaEntity.CustomEntity) medusa;
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("refused_nether:entity.fire_medusa.hurt")),
				custom.func_184601_bQ(null));
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("refused_nether:entity.fire_medusa.death")),
				custom.func_184615_bR());
	}

	@Test
	void wandersUpAndDownUpTo16Blocks() {
		MobEntity medusa = spawnFromEgg(FireMedusaEntity.entity, -11134181, -6130315, 0);
		// Priority 2 is the wander goal. Each time it agrees to start, starting it sets a new move
		// target on the controller.
		Goal wander = goal(medusa, 2);
		MovementController controller = medusa.func_70605_aq();
		double lowest = 0, highest = 0;
		for (int i = 0; i < 5000; i++)
			if (wander.func_75250_a()) {
				wander.func_75249_e();
				// The medusa stands at the origin, so each target coordinate is also its offset,
				// and all three must stay within 16.
				for (double offset : new double[] { controller.field_75646_b, controller.field_75647_c, controller.field_75644_d })
					assertTrue(Math.abs(offset) <= 16);
				lowest = Math.min(lowest, controller.field_75647_c);
				highest = Math.max(highest, controller.field_75647_c);
			}
		// Only y is tracked. Going below -12 and above 12 shows that the goal picks both downward
		// and upward targets.
		assertTrue(lowest < -12 && highest > 12);
	}

	@Test
	void rendersWithAGlowingLayer() {
		MobEntity medusa = spawnFromEgg(FireMedusaEntity.entity, -11134181, -6130315, 0);
		medusa.field_70721_aZ = 1;
		List<Object[]> boxes = rebuildAndRender(medusa);
		// Expects 14 boxes per pass: first the model's cutout pass, then a layer using the eyes
		// type at light 15728640, both drawn from one texture.
		assertEquals(28, boxes.size());
		for (int i = 0; i < 28; i++) {
			RenderType type = (RenderType) boxes.get(i)[0];
			assertEquals(i < 14 ? "entity_cutout 100" : "eyes 15728640", type.name + " " + boxes.get(i)[2]);
			assertEquals("refused_nether:textures/fire_medusa.png", type.texture.toString());
		}
		// The four tentacles and their scales swing with the limbs, in both passes.
		assertEquals(16, boxes.stream().filter(box -> Math.abs(((ModelRenderer) box[1]).field_78795_f) == 1).count());
	}
}
