// Stand-in for Minecraft: a sprite. The stand-in stitches no atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation texture;

    /** From a sprite name such as conjurersdream:item/stone_staff, read from textures/item/stone_staff.png. */
    public TextureAtlasSprite(ResourceLocation name) {
        this.texture = ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "textures/" + name.getPath() + ".png");
    }

    public ResourceLocation atlasLocation() { return texture; }
}
