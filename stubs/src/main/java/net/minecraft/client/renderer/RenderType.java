// Stand-in for Minecraft: how a batch of vertices is drawn.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, @Nullable ResourceLocation texture) {
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }

    public static RenderType itemEntityTranslucentCull(ResourceLocation texture) { return new RenderType("item_entity_translucent_cull", texture); }

    /** Drawn at full brightness whatever light the vertices carry. */
    public static RenderType eyes(ResourceLocation texture) { return new RenderType("eyes", texture); }

    public static RenderType textBackground() { return new RenderType("text_background", null); }
}
