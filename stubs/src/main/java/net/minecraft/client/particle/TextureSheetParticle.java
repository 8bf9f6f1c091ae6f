// Stand-in for Minecraft: a particle drawn as one sprite from its sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    protected void setSprite(TextureAtlasSprite sprite) { this.sprite = sprite; }

    public void pickSprite(SpriteSet sprites) { setSprite(sprites.get(random)); }
}
