/*
 * Loads the mod through ModLoader and checks that each kind of entry reached its Forge registry.
 * It looks for the mucus block, three items filed under the mod's tab, the two entity types as the
 * same instances their static fields hold, and both fire medusa sounds.
 */
package net.tordazo.refused_nether;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.tordazo.refused_nether.entity.FireMedusaEntity;
import net.tordazo.refused_nether.entity.FlyingEyeballEntity;
import net.tordazo.refused_nether.itemgroup.RefusedNetherItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class RefusedNetherModTest {

	@Test
	void loadingTheModRegistersItsElements() throws Exception {
		ModLoader.load(RefusedNetherMod.class);
		assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("refused_nether:mucus")));
		for (String item : new String[] { "mucus", "fire_medusa_spawn_egg", "flying_eyeball_spawn_egg" })
			assertSame(RefusedNetherItemGroup.tab,
					ForgeRegistries.ITEMS.getValue(new ResourceLocation("refused_nether:" + item)).func_77640_w());
		assertSame(FireMedusaEntity.entity, ForgeRegistries.ENTITIES.getValue(new ResourceLocation("refused_nether:fire_medusa")));
		assertSame(FlyingEyeballEntity.entity,
				ForgeRegistries.ENTITIES.getValue(new ResourceLocation("refused_nether:flying_eyeball")));
		// Builds refused_nether:entity.fire_medusa.hurt and .death, the same ids the element
		// collection registers.
		for (String sound : new String[] { "hurt", "death" })
			assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("refused_nether:entity.fire_medusa." + sound)));
	}
}
