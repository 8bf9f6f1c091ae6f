// Stand-in for Minecraft: poses the model from the entity.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }

    @Override
    public M getModel() { return model; }

    /** Model space counts pixels down from 24 above the feet. No stride is kept, so limbSwing is 0. */
    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        // Uses the current body rotation, where the game interpolates it from the previous tick by
        // partialTick.
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - entity.yBodyRot));
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0, -1.5, 0.0);
        float netHeadYaw = Mth.wrapDegrees(entity.yHeadRot - entity.yBodyRot);
        float ageInTicks = entity.tickCount + partialTick;
        float speed = entity.walkAnimation.speed();
        model.setupAnim(entity, 0.0F, speed, ageInTicks, netHeadYaw, entity.getXRot());
        // Always NO_OVERLAY, where the game tints hurt or dying entities red through the overlay.
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY);
        layers.forEach(layer -> layer.render(poseStack, buffer, packedLight, entity, 0.0F, speed, partialTick, ageInTicks, netHeadYaw, entity.getXRot()));
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
