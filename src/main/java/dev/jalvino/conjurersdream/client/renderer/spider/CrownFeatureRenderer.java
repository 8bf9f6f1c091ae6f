/*
 * Draws a crown on the summoned king spider as an extra render layer on top of the spider model.
 * Each frame the crown copies its pose from the parent spider model, then renders into a buffer
 * for its own texture using the entity's packed light. The crown model is baked once when the
 * layer is built and reused for every draw.
 */
package dev.jalvino.conjurersdream.client.renderer.spider;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.jalvino.conjurersdream.client.model.spider.CrownModel;
import dev.jalvino.conjurersdream.client.renderer.SummonedSpiderKingRenderer;
import dev.jalvino.conjurersdream.entity.SummonedKingSpiderEntity;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class CrownFeatureRenderer<T extends SummonedKingSpiderEntity, M extends SpiderModel<T>> extends RenderLayer<T, M> {
    
    /**
     * Built once in the constructor and shared by every spider this layer draws, so its pose is
     * overwritten on each render call.
     */
    public CrownModel<T> model;
 
    public CrownFeatureRenderer(SummonedSpiderKingRenderer parent) {
        super(parent);
        this.model = new CrownModel<T>(CrownModel.createBodyLayer().bakeRoot());
    }

 
    public void render(PoseStack matrixStack,
                       MultiBufferSource vertexConsumerProvider, int packedLight, T livingEntity, float limbSwing,
                       float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        matrixStack.pushPose();
        // This must run before renderToBuffer so the crown takes the pose the parent spider model
        // holds for the current frame. Otherwise it would keep the pose from the last spider that
        // was drawn.
        model.setupAngles(this.getParentModel());
        VertexConsumer vertexConsumer = vertexConsumerProvider
                .getBuffer(model.renderType(getTextureLocation(livingEntity)));
        // Uses the packed light with no overlay, so the crown doesn't take the red hurt tint
        // when the spider is hit.
        model.renderToBuffer(matrixStack, vertexConsumer, packedLight,
                OverlayTexture.NO_OVERLAY);
        matrixStack.popPose();
 
    }

	/**
	 * The entity argument is ignored, so every spider drawn with this layer uses the same crown
	 * texture.
	 */
	@Override
	protected ResourceLocation getTextureLocation(T entity) {
		return ResourceLocation.fromNamespaceAndPath("conjurersdream","textures/crown.png");
	}

}
