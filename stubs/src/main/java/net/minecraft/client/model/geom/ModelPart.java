// Stand-in for Minecraft: a posed part of a model.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) { throw new NoSuchElementException("Can't find part " + name); }
        return child;
    }

    public void copyFrom(ModelPart other) {
        x = other.x;
        y = other.y;
        z = other.z;
        xRot = other.xRot;
        yRot = other.yRot;
        zRot = other.zRot;
    }

    /** To this part's pivot, in sixteenths of a block, turned by Z, then Y, then X. */
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        // Minecraft skips this rotation when all angles are zero and also applies the part's
        // scale; this stub always rotates and has no scale.
        poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
    }

    /**
     * Unlike Minecraft, this checks no visible or skip-draw flag, so the part and all its children
     * are drawn every time.
     */
    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, int color) {
        poseStack.pushPose();
        translateAndRotate(poseStack);
        cubes.forEach(cube -> cube.render(poseStack.last(), consumer, light, overlay, color));
        children.values().forEach(child -> child.render(poseStack, consumer, light, overlay, color));
        poseStack.popPose();
    }

    /** A box between two corners, in sixteenths of a block, drawn as six outward quads. */
    public record Cube(float[] min, float[] max) {
        void render(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay, int color) {
            for (int face = 0; face < 6; face++) {
                int a = face % 3, b = (a + 1) % 3, c = (a + 2) % 3, sign = face < 3 ? 1 : -1;
                for (int i = 0; i < 4; i++) {
                    // The far side winds the other way round, so both faces look outward.
                    int corner = sign > 0 ? i : 3 - i;
                    boolean highB = corner == 1 || corner == 2, highC = corner >= 2;
                    float[] p = new float[3], n = new float[3];
                    p[a] = sign > 0 ? max[a] : min[a];
                    p[b] = highB ? max[b] : min[b];
                    p[c] = highC ? max[c] : min[c];
                    n[a] = sign;
                    // Each face gets UVs from 0 to 1, while Minecraft maps every face to its own
                    // area of the texture.
                    consumer.addVertex(pose.pose(), p[0] / 16.0F, p[1] / 16.0F, p[2] / 16.0F).setColor(color).setUv(highB ? 1 : 0, highC ? 1 : 0)
                            .setOverlay(overlay).setLight(light).setNormal(pose, n[0], n[1], n[2]);
                }
            }
        }
    }
}
