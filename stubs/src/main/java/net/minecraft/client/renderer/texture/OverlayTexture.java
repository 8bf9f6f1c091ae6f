// Stand-in for Minecraft: the hurt and flash overlay.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
}
