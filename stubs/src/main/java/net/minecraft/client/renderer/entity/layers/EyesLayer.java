// Stand-in for Minecraft: the parent model drawn again, glowing.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;

public abstract class EyesLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /** Block and sky light both at 15, packed as the light coordinates are. */
    private static final int FULL_BRIGHT = 0xF000F0;

    public EyesLayer(RenderLayerParent<T, M> renderer) { super(renderer); }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing,
                       float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // The game passes sky light 15 with block light 0 here; the eyes render type draws full
        // bright either way.
        getParentModel().renderToBuffer(poseStack, buffer.getBuffer(renderType()), FULL_BRIGHT, OverlayTexture.NO_OVERLAY);
    }

    public abstract RenderType renderType();
}
