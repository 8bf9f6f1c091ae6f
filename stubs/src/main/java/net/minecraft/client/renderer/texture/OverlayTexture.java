// Stand-in for Minecraft: the overlay (hurt tint) coordinates, packed u | v << 16.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
}
