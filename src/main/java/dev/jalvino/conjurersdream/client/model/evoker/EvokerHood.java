package dev.jalvino.conjurersdream.client.model.evoker;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.world.entity.Entity;

/**
 * A hood drawn over the evoker's head. It has no pose of its own and takes the head's.
 */
public class EvokerHood<T extends Entity> extends EntityModel<T> {
    private final ModelPart hood;

    public EvokerHood(ModelPart root) { this.hood = root.getChild("hood"); }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The illager head's box, grown a little so the hood sits just outside it.
        mesh.getRoot().addOrReplaceChild("hood", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }

    /**
     * Copies the head's pivot and rotation, so the hood turns with the head.
     */
    public void setupAngles(IllagerModel<?> parent) { hood.copyFrom(parent.getHead()); }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Posed from the parent model in setupAngles instead.
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        hood.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
