// Stand-in for Minecraft: draws one kind of entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** Draws only the name tag's backing, a quad half a block over the head, when the name shows. */
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (!shouldShowName(entity)) { return; }
        VertexConsumer consumer = buffer.getBuffer(RenderType.textBackground());
        for (int i = 0; i < 4; i++) {
            consumer.addVertex(poseStack.last().pose(), i < 2 ? -0.5F : 0.5F, entity.getBbHeight() + (i == 0 || i == 3 ? 0.5F : 0.75F), 0.0F).setLight(packedLight);
        }
    }

    protected boolean shouldShowName(T entity) { return entity.shouldShowName(); }

    public abstract ResourceLocation getTextureLocation(T entity);
}
