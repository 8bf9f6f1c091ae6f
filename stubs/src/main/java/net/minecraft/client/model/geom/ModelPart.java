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

    /** Moves the pose to this part's pivot (in sixteenths of a block) and turns it by Z, then Y, then X. */
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
    }

    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, int color) {
        poseStack.pushPose();
        translateAndRotate(poseStack);
        cubes.forEach(cube -> cube.render(poseStack.last(), consumer, light, overlay, color));
        children.values().forEach(child -> child.render(poseStack, consumer, light, overlay, color));
        poseStack.popPose();
    }

    /** A box between two corners (in sixteenths), drawn as six outward quads, its texture patch from (u, v) on. */
    public record Cube(float[] min, float[] max, float u, float v, float texWidth, float texHeight) {
        public void render(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay, int color) {
            for (int axis = 0; axis < 3; axis++) {
                int b = (axis + 1) % 3;
                int c = (axis + 2) % 3;
                for (int sign = -1; sign <= 1; sign += 2) {
                    for (int i = 0; i < 4; i++) {
                        // The far side winds the other way round, so both faces look outward.
                        int corner = sign > 0 ? i : 3 - i;
                        boolean highB = corner == 1 || corner == 2;
                        boolean highC = corner >= 2;
                        float[] p = new float[3];
                        float[] n = new float[3];
                        p[axis] = sign > 0 ? max[axis] : min[axis];
                        p[b] = highB ? max[b] : min[b];
                        p[c] = highC ? max[c] : min[c];
                        n[axis] = sign;
                        consumer.addVertex(pose.pose(), p[0] / 16.0F, p[1] / 16.0F, p[2] / 16.0F).setColor(color)
                                .setUv((u + (highB ? max[b] - min[b] : 0)) / texWidth, (v + (highC ? max[c] - min[c] : 0)) / texHeight)
                                .setOverlay(overlay).setLight(light).setNormal(pose, n[0], n[1], n[2]);
                    }
                }
            }
        }
    }
}
