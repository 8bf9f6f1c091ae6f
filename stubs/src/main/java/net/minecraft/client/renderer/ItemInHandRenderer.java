// Stand-in for Minecraft: draws an item an entity holds.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    private final ItemRenderer itemRenderer;

    public ItemInHandRenderer(ItemRenderer itemRenderer) { this.itemRenderer = itemRenderer; }

    public void renderItem(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand,
                           PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The model is fetched with seed 0, where the game passes the entity id plus the display
        // context's ordinal.
        itemRenderer.render(stack, context, leftHand, poseStack, buffer, packedLight, OverlayTexture.NO_OVERLAY, itemRenderer.getModel(stack, entity.level(), entity, 0));
    }
}
