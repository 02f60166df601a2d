/*
 * Element that creates the mod's creative tab, named refused_nether, during initElements and keeps
 * it in a static field, with a mucus block stack as its icon.
 */
package net.tordazo.refused_nether.itemgroup;

import net.tordazo.refused_nether.RefusedNetherModElements;
import net.tordazo.refused_nether.block.MucusBlock;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@RefusedNetherModElements.ModElement.Tag
public class RefusedNetherItemGroup extends RefusedNetherModElements.ModElement {

	/**
	 * Null until initElements has run.
	 */
	public static ItemGroup tab;

	public RefusedNetherItemGroup(RefusedNetherModElements instance) {
		super(instance, 1);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("refused_nether") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// Reads MucusBlock.block only when called, so the tab can exist before the block
				// is made.
				return new ItemStack(MucusBlock.block, 1);
			}
		};
	}
}
