/*
 * Gathers what the mod registers. Two fire medusa sound events are built directly, and four
 * elements are created, sorted by sortid and given their initElements call in that order. The
 * public lists are state shared with the elements and with the mod class, which reads them when
 * Forge asks for each registry.
 */
package net.tordazo.refused_nether;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.tordazo.refused_nether.block.MucusBlock;
import net.tordazo.refused_nether.entity.FireMedusaEntity;
import net.tordazo.refused_nether.entity.FlyingEyeballEntity;
import net.tordazo.refused_nether.itemgroup.RefusedNetherItemGroup;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class RefusedNetherModElements {
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<ModElement> elements = new ArrayList<>();

	public RefusedNetherModElements() {
		// Each id becomes refused_nether:<id> and serves as both the sound's location and its
		// registry name, e.g. refused_nether:entity.fire_medusa.hurt.
		for (String sound : new String[] { "entity.fire_medusa.hurt", "entity.fire_medusa.death" }) {
			ResourceLocation name = new ResourceLocation("refused_nether:" + sound);
			sounds.add(new SoundEvent(name).setRegistryName(name));
		}
		elements.add(new MucusBlock(this));
		elements.add(new FireMedusaEntity(this));
		elements.add(new FlyingEyeballEntity(this));
		elements.add(new RefusedNetherItemGroup(this));
		// Sorts by ascending sortid (1 against 3 compares as -2), so initElements below reaches
		// the item group, with sortid 1, before any element with a higher one. Equal sortids keep
		// insertion order because Collections.sort is stable.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final RefusedNetherModElements elements;
		protected final int sortid;

		public ModElement(RefusedNetherModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			return sortid - other.sortid;
		}
	}
}
