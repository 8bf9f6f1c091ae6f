package dev.jalvino.conjurersdream.client.model.spider;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.world.entity.Entity;

/**
 * The king spider's crown. It sits on the spider's head and takes the head's pose.
 */
public class CrownModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart crown;

    public CrownModel(ModelPart root) { this.crown = root.getChild("crown"); }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // A band on top of the spider head's box (which spans y -4 to 4 around the head pivot).
        mesh.getRoot().addOrReplaceChild("crown", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-3.0F, -7.0F, -7.0F, 6.0F, 3.0F, 6.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 32, 16);
    }

    /**
     * Copies the head's pivot and rotation, so the crown turns with the head.
     */
    public void setupAngles(SpiderModel<?> parent) { crown.copyFrom(parent.root().getChild("head")); }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Posed from the parent model in setupAngles instead.
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        crown.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
