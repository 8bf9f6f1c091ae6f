// Stand-in for Minecraft: an item's or block's model ready to draw.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface BakedModel {
    TextureAtlasSprite getParticleIcon();
}
