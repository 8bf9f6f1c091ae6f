/*
 * Adds a glowing quad with the enderman eye texture at the evoker's head. Instead of redrawing the
 * whole model as the eyes layer parent would, render moves into the head's frame and writes four
 * vertices by hand. The vertex helper fills in each vertex's colour, UV, overlay, light and
 * normal. renderType only picks the buffer the quad goes into.
 */
package dev.jalvino.conjurersdream.client.renderer.evoker;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractIllager;

import org.joml.Matrix4f;

public class SummonedEvokerEyes<T extends AbstractIllager> extends EyesLayer<T, IllagerModel<T>> {

    /**
     * RenderType.eyes draws with an emissive style, so the quad stays bright regardless of world
     * light.
     */
    private static final RenderType ENDERMAN_EYES = RenderType.eyes(ResourceLocation.withDefaultNamespace("textures/entity/enderman/enderman_eyes.png"));

    public SummonedEvokerEyes(RenderLayerParent<T, IllagerModel<T>> parent) {
        super(parent);
    }

    @Override
    public RenderType renderType() {
        return ENDERMAN_EYES;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int lightIntensity, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        VertexConsumer vertexConsumer = multiBufferSource.getBuffer(this.renderType());
        // Following the head part means the quad turns with the head's yaw and pitch each frame.
        ModelPart head = this.getParentModel().getHead();
        head.translateAndRotate(poseStack);
        // This fixed offset is applied in the head's rotated frame, so it moves with the head.
        poseStack.translate(1.25, -0.626, -.2502);

        float eyeHeight = 2.0F; // Height of the eyes
        float eyeWidth = 2.0F;  // Width of the eyes

        // Build a single quad manually
        vertex(poseStack.last().pose(), poseStack, vertexConsumer, -eyeWidth, eyeHeight, 0.0F, 0.0F, 0.0F, lightIntensity);  // Bottom-left
        vertex(poseStack.last().pose(), poseStack, vertexConsumer, eyeWidth, eyeHeight, 0.0F, 1.0F, 0.0F, lightIntensity);    // Bottom-right
        vertex(poseStack.last().pose(), poseStack, vertexConsumer, eyeWidth, -eyeHeight, 0.0F, 1.0F, 1.0F, lightIntensity);   // Top-right
        vertex(poseStack.last().pose(), poseStack, vertexConsumer, -eyeWidth, -eyeHeight, 0.0F, 0.0F, 1.0F, lightIntensity);  // Top-left
    }
    /**
     * Writes one vertex: opaque white, so the texture colours are unchanged; no hurt overlay; the
     * given light; and an up-facing normal transformed by the current pose.
     */
    private void vertex(Matrix4f modelMatrix, PoseStack poseStack, VertexConsumer vertexConsumer,
                        float x, float y, float z, float u, float v, int lightIntensity) {
        vertexConsumer.addVertex(modelMatrix, x, y, z)
                .setColor(1.0F, 1.0F, 1.0F, 1.0F)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(lightIntensity)
                .setNormal(poseStack.last(), 0.0F, 1.0F, 0.0F);
    }
}
