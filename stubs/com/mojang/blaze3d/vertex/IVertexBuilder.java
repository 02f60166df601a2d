// Stand-in for Minecraft/Forge.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.model.ModelRenderer;

public interface IVertexBuilder {

	/** One box of a model part: texture offset u, v, then x, y, z, width, height, depth and delta. */
	void addBox(ModelRenderer part, float[] box, int packedLight, int packedOverlay);
}
