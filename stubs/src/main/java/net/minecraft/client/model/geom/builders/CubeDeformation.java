// Stand-in for Minecraft: how far a box grows on each side, as armour over a body.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation NONE = new CubeDeformation(0.0F);
    final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
