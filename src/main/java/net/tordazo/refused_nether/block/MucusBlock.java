/*
 * Registers a block with the registry name "mucus" and its matching block item, both created
 * lazily through the supplier lists in the shared elements object. The block keeps whatever the
 * superclass loot produces and falls back to dropping one of itself when that is empty.
 */
package net.tordazo.refused_nether.block;

import java.util.Collections;
import java.util.List;

import net.tordazo.refused_nether.RefusedNetherModElements;
import net.tordazo.refused_nether.itemgroup.RefusedNetherItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ObjectHolder;

@RefusedNetherModElements.ModElement.Tag
public class MucusBlock extends RefusedNetherModElements.ModElement {

	/**
	 * Forge fills this holder after block registration, so it is still null while initElements
	 * runs; the item supplier below reads it only when invoked, which must happen after the block
	 * exists.
	 */
	@ObjectHolder("refused_nether:mucus")
	public static final Block block = null;

	public MucusBlock(RefusedNetherModElements instance) {
		super(instance, 10);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items
				.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(RefusedNetherItemGroup.tab))
						.setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {

		public CustomBlock() {
			// The properties also set harvesting to need a pickaxe of level 1 or higher.
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d)
					.func_200948_a(1f, 10f).func_200951_a(0).harvestLevel(1).harvestTool(ToolType.PICKAXE));
			setRegistryName("mucus");
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// An empty loot result is replaced rather than passed on, so breaking the block yields
			// exactly one mucus item even with no loot table entries.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
