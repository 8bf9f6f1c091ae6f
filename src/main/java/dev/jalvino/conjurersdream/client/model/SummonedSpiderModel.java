/*
 * A spider model for the summoned king spider that caches the root's head part. Its buffer render
 * only pushes the pose, applies the head transform and pops it again. No vertices are written, so
 * calling it draws nothing itself.
 */
package dev.jalvino.conjurersdream.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.jalvino.conjurersdream.entity.SummonedKingSpiderEntity;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelPart;

public class SummonedSpiderModel<T extends SummonedKingSpiderEntity> extends SpiderModel<SummonedKingSpiderEntity> {
    private ModelPart head;
    private SummonedSpiderModel summonedSpiderModel;
    public SummonedSpiderModel(ModelPart root) {
        super(root);
        // The root must contain a child named "head", or getChild throws.
        this.head = root.getChild("head");
    }

    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        poseStack.pushPose();

        this.getHead().translateAndRotate(poseStack);

        poseStack.popPose();
    }

    public ModelPart getHead() {
        return head;
    }
}
