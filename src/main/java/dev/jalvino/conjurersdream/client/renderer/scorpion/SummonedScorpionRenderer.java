/*
 * Client renderer for the summoned giant scorpion. It pairs a ScorpionModel baked from its own
 * body layer with one fixed texture, hides the name tag, and draws the whole model slightly
 * raised.
 */
package dev.jalvino.conjurersdream.client.renderer.scorpion;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.jalvino.conjurersdream.client.model.scorpion.ScorpionModel;
import dev.jalvino.conjurersdream.entity.SummonedGiantScorpion;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class SummonedScorpionRenderer
extends LivingEntityRenderer<SummonedGiantScorpion, EntityModel<SummonedGiantScorpion>> {
 
    public SummonedScorpionRenderer(EntityRendererProvider.Context context) {
       // The 2.0F is the shadow radius given to LivingEntityRenderer, and the model is baked
       // directly from createBodyLayer rather than taken from the context.
       super(context, new ScorpionModel<SummonedGiantScorpion>(ScorpionModel.createBodyLayer().bakeRoot()), 2.0F);
    }
 
    public ResourceLocation getTextureLocation(SummonedGiantScorpion scorpion) {
        return ResourceLocation.fromNamespaceAndPath("conjurersdream","textures/scorpion.png");
    }
 
    /**
     * Returning false means no name tag is drawn, even when the scorpion has a custom name.
     */
    protected boolean shouldShowName(SummonedGiantScorpion scorpion) {
       return false;
    }
 
  
    public void render(SummonedGiantScorpion summonedGiantScorpion, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int packedLight) {
        // The push and pop pair limits the 0.1-block upward shift to this one draw, so anything
        // rendered later with the same PoseStack is not offset.
        matrixStack.pushPose();
        matrixStack.translate(0.0f, 0.1f, 0.0f);
        super.render(summonedGiantScorpion, entityYaw, partialTick, matrixStack, vertexConsumerProvider, packedLight);
        matrixStack.popPose();
    }
 }
