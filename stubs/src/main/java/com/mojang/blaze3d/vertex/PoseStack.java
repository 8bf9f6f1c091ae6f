// Stand-in for Minecraft: a stack of model transforms.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f(), new Matrix3f())));

    public void translate(double x, double y, double z) { last().pose.translate((float) x, (float) y, (float) z); }

    /** Normals take the inverse scale, renormalised when used. */
    public void scale(float x, float y, float z) {
        last().pose.scale(x, y, z);
        // Unlike Minecraft, which leaves normals alone for a uniform positive scale, this stub
        // always scales them by the inverse.
        last().normal.scale(1.0F / x, 1.0F / y, 1.0F / z);
    }

    public void mulPose(Quaternionf rotation) {
        last().pose.rotate(rotation);
        last().normal.rotate(rotation);
    }

    public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose), new Matrix3f(last().normal))); }

    public void popPose() { poses.pop(); }

    public Pose last() { return poses.peek(); }

    public record Pose(Matrix4f pose, Matrix3f normal) {
    }
}
