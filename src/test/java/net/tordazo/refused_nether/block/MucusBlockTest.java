/*
 * Loads the mod and then checks the mucus block from four sides: its registered item places this
 * block, the tab's icon is that item, it needs a level 1 pickaxe, and breaking it yields one of
 * its own item.
 */
package net.tordazo.refused_nether.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.tordazo.refused_nether.RefusedNetherMod;
import net.tordazo.refused_nether.itemgroup.RefusedNetherItemGroup;
import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class MucusBlockTest {

	@Test
	void theBlockIsPlacedFromTheTabMinedWithAPickaxeAndDropsItself() throws Exception {
		ModLoader.load(RefusedNetherMod.class);
		Block block = MucusBlock.block;
		BlockItem item = (BlockItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("refused_nether:mucus"));
		// func_179223_d gives the block that this BlockItem places.
		assertSame(block, item.func_179223_d());
		assertSame(item, RefusedNetherItemGroup.tab.func_78016_d().func_77973_b());
		assertEquals(1, block.properties.harvestLevel);
		assertSame(ToolType.PICKAXE, block.properties.harvestTool);
		// Block.func_220076_a as defined here gives an empty list, so this expects the mucus
		// block's own drop logic to return exactly one stack.
		List<ItemStack> drops = block.func_220076_a(block.func_176223_P(), new LootContext.Builder(new World(false)));
		assertEquals(1, drops.size());
		assertSame(item, drops.get(0).func_77973_b());
		// Checks a stack count of 1, not just one stack.
		assertEquals(1, drops.get(0).func_190916_E());
	}
}
