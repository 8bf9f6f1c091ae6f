/*
 * Draws the guard post's stored item stack above the block with its ground display, scaled up and
 * tipped over. The tilt depends on whether the block above is air.
 */
package dev.jalvino.conjurersdream.block.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import dev.jalvino.conjurersdream.block.entity.GuardPostBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;

public class GuardPostBlockEntityRenderer implements BlockEntityRenderer<GuardPostBlockEntity> {

    public GuardPostBlockEntityRenderer(BlockEntityRendererProvider.Context ctx) {
    }

    /**
     * Shared by every instance: the item is rotated about the negative X axis.
     */
    static Axis axis = Axis.XN;

    /**
     * Pi over two radians, which is a quarter turn (90 degrees).
     */
    static float tilt = (float) (Math.PI / 2.0F);

    @Override
    public void render(GuardPostBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {

        // With no stack there is nothing to draw, so nothing is pushed and nothing needs popping.
        if (blockEntity.stack == null) return;

        poseStack.pushPose();

        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        BakedModel bakedmodel = itemRenderer.getModel(blockEntity.stack, blockEntity.getLevel(), null, -1);


        // Start in the center of the block
        poseStack.translate(0.5, 0.7, 0.5);

        poseStack.pushPose();

        // Tilt only half as far when the block above is not air
        float rotation = tilt;
        // With a solid block above, the rotation becomes pi/4 (45 degrees) instead of pi/2, so the
        // item leans less.
        if(!blockEntity.getLevel().getBlockState(blockEntity.getBlockPos().above()).isAir())
            rotation /= 2;

        poseStack.mulPose(axis.rotation(rotation));

        // Scales all three axes by 1.4 about the translated point. Scaling after the rotation
        // means the item grows about that tilted frame.
        poseStack.scale(1.4f, 1.4f, 1.4f);


        // The packed light is passed through. The overlay is always NO_OVERLAY, not packedOverlay.
        itemRenderer.render(blockEntity.stack, ItemDisplayContext.GROUND, false, poseStack, multiBufferSource, packedLight, OverlayTexture.NO_OVERLAY, bakedmodel);

        // Each pop matches one of the two pushes above. Removing either one would leave transforms
        // on the caller's pose stack.
        poseStack.popPose();
        poseStack.popPose();
    }
}
