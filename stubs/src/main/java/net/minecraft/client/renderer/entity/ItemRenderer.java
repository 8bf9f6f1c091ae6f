// Stand-in for Minecraft: draws an item as one flat quad of its sprite.
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    /** The sprite item/<name>, as generated item models name it. */
    public BakedModel getModel(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed) {
        // Level, entity and seed are ignored, so item model overrides never apply.
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        TextureAtlasSprite sprite = new TextureAtlasSprite(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "item/" + id.getPath()));
        return () -> sprite;
    }

    /** A unit square centred on the pose, facing +z. */
    public void render(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer,
                       int packedLight, int packedOverlay, BakedModel model) {
        // Display context and hand are unused, where the game applies the model's transform for
        // the context and mirrors it for the left hand.
        if (stack.isEmpty()) { return; }
        VertexConsumer consumer = buffer.getBuffer(RenderType.itemEntityTranslucentCull(model.getParticleIcon().atlasLocation()));
        for (int i = 0; i < 4; i++) {
            float u = i == 1 || i == 2 ? 1 : 0, v = i < 2 ? 1 : 0;
            consumer.addVertex(poseStack.last().pose(), u - 0.5F, 0.5F - v, 0.0F).setColor(-1).setUv(u, v)
                    .setOverlay(packedOverlay).setLight(packedLight).setNormal(poseStack.last(), 0.0F, 0.0F, 1.0F);
        }
    }
}
