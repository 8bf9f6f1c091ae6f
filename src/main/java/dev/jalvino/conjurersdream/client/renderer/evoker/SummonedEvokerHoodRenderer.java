/*
 * Draws a separate hood model over the summoned evoker. The hood is baked once in the constructor
 * from its own layer definition. Each frame it receives the parent model, then renders with the
 * mod's hood texture and light, inside a push/pop pair so the caller's pose is unchanged.
 */
package dev.jalvino.conjurersdream.client.renderer.evoker;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.jalvino.conjurersdream.client.model.evoker.EvokerHood;
import dev.jalvino.conjurersdream.entity.SummonedEvoker;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SummonedEvokerHoodRenderer<T extends SummonedEvoker, M extends IllagerModel<T>> extends RenderLayer<T, M> {

    private EvokerHood hood;

    public SummonedEvokerHoodRenderer(RenderLayerParent<T, M> parent) {
        super(parent);
        // Bakes the layer definition directly instead of fetching it from the renderer context's
        // baked model set.
        hood = new EvokerHood<>(EvokerHood.createBodyLayer().bakeRoot());
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        poseStack.pushPose();

        // Hands the parent model to the hood before drawing, so hood state is updated every frame
        // rather than once.
        hood.setupAngles(this.getParentModel());

        // NO_OVERLAY means the hood never shows the red hurt tint or the white flash, even when
        // the body does.
        hood.renderToBuffer(poseStack, multiBufferSource.getBuffer(hood.renderType(getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY);

        poseStack.popPose();
    }
    @Override
    protected ResourceLocation getTextureLocation(T entity) {
        return ResourceLocation.fromNamespaceAndPath("conjurersdream", "textures/hoodie.png");
    }
}
