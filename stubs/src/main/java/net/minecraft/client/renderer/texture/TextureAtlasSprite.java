// Stand-in for Minecraft: a sprite. The stand-in stitches no atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation texture;

    /** The sprite a:item/b is read from a:textures/item/b.png. */
    public TextureAtlasSprite(ResourceLocation name) { texture = ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "textures/" + name.getPath() + ".png"); }

    public ResourceLocation atlasLocation() { return texture; }
}
