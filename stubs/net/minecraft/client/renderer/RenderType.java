// Stand-in for Minecraft/Forge.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {
	public final String name;
	public final ResourceLocation texture;

	/** Loads the texture from assets/<namespace>/<path> on the class path. */
	private RenderType(String name, ResourceLocation texture) {
		// Throws on a missing texture file; Minecraft's render types don't check it.
		if (RenderType.class.getClassLoader().getResource("assets/" + texture.toString().replace(':', '/')) == null)
			throw new IllegalStateException("missing texture " + texture);
		this.name = name;
		this.texture = texture;
	}

	public static RenderType func_228638_b_(ResourceLocation texture) {
		return new RenderType("entity_cutout", texture);
	}

	public static RenderType func_228652_i_(ResourceLocation texture) {
		return new RenderType("eyes", texture);
	}
}
