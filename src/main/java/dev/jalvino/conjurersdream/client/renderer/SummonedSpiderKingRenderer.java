/*
 * Renders the summoned king spider with the vanilla spider renderer plus a crown layer. The render
 * override only delegates to the parent, so the body and all layers, including the crown, draw as
 * the parent's render pass does.
 */
package dev.jalvino.conjurersdream.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.jalvino.conjurersdream.client.renderer.spider.CrownFeatureRenderer;
import dev.jalvino.conjurersdream.entity.SummonedKingSpiderEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;

public class SummonedSpiderKingRenderer<T extends SummonedKingSpiderEntity> extends SpiderRenderer<SummonedKingSpiderEntity> {

    public SummonedSpiderKingRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Added in the constructor, so the crown is drawn on every frame after the spider body, in
        // the order layers were added.
        addLayer(new CrownFeatureRenderer<>(this));
    }

    @Override
    public void render(SummonedKingSpiderEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {

        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
