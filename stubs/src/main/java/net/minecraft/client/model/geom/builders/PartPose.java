// Stand-in for Minecraft: a part's pivot.
package net.minecraft.client.model.geom.builders;

public record PartPose(float x, float y, float z) {
    public static final PartPose ZERO = offset(0.0F, 0.0F, 0.0F);

    public static PartPose offset(float x, float y, float z) { return new PartPose(x, y, z); }
}
