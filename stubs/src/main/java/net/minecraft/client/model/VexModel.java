// Stand-in for Minecraft: the small vex (head, body, arms), drawn translucent.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.monster.Vex;

public class VexModel extends HierarchicalModel<Vex> implements ArmedModel {
    private final ModelPart root;
    private final ModelPart head;

    public VexModel(ModelPart root) {
        super(RenderType::entityTranslucent);
        this.root = root;
        this.head = root.getChild("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, -5, -2.5F, 5, 5, 5), PartPose.offset(0, 18, 0));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 10).addBox(-1.5F, 0, -1, 3, 5, 2), PartPose.offset(0, 18, 0));
        root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(23, 0).addBox(-2, -0.5F, -1, 2, 4, 2), PartPose.offset(-1.5F, 18.5F, 0));
        root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(23, 6).addBox(0, -0.5F, -1, 2, 4, 2), PartPose.offset(1.5F, 18.5F, 0));
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public ModelPart root() {
        return root;
    }

    @Override
    public void setupAnim(Vex entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.yRot = (float) Math.toRadians(netHeadYaw);
        head.xRot = (float) Math.toRadians(headPitch);
    }

    @Override
    public void translateToHand(HumanoidArm arm, PoseStack poseStack) {
        root.getChild(arm == HumanoidArm.LEFT ? "left_arm" : "right_arm").translateAndRotate(poseStack);
    }
}
