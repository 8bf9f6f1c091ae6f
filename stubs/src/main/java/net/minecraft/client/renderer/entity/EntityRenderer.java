// Stand-in for Minecraft: draws one kind of entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher entityRenderDispatcher;
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.entityRenderDispatcher = context.getEntityRenderDispatcher();
    }

    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (shouldShowName(entity)) {
            renderNameTag(entity, entity.getDisplayName(), poseStack, buffer, packedLight, partialTick);
        }
    }

    protected boolean shouldShowName(T entity) { return entity.shouldShowName(); }

    public abstract ResourceLocation getTextureLocation(T entity);

    /** No glyphs, only the tag's backing: half a block over the head, six pixels wide a letter. */
    protected void renderNameTag(T entity, Component name, PoseStack poseStack, MultiBufferSource buffer, int packedLight, float partialTick) {
        poseStack.pushPose();
        poseStack.translate(0.0, entity.getBbHeight() + 0.5, 0.0);
        poseStack.scale(0.025F, -0.025F, 0.025F);
        float half = name.getString().length() * 3.0F + 1.0F;
        VertexConsumer consumer = buffer.getBuffer(RenderType.textBackground());
        for (int i = 0; i < 4; i++) {
            consumer.addVertex(poseStack.last().pose(), i < 2 ? -half : half, i == 0 || i == 3 ? -1.0F : 8.0F, 0.0F).setColor(0x40000000).setLight(packedLight);
        }
        poseStack.popPose();
    }
}
