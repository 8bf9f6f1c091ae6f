// Stand-in for Minecraft: a model that can move a pose into one of its.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.HumanoidArm;

public interface ArmedModel {
    void translateToHand(HumanoidArm arm, PoseStack poseStack);
}
