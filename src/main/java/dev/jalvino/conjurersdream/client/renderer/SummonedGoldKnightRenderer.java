/*
 * Draws the summoned gold knight with the player model layer wrapped in SummonedGoldKnightModel,
 * one texture for every knight and an extra layer for held weapons.
 */
package dev.jalvino.conjurersdream.client.renderer;

import dev.jalvino.conjurersdream.client.model.SummonedGoldKnightModel;
import dev.jalvino.conjurersdream.client.renderer.gold_knight.WeaponItemHoldingLayer;
import dev.jalvino.conjurersdream.entity.SummonedGoldKnight;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SummonedGoldKnightRenderer extends MobRenderer<SummonedGoldKnight, HumanoidModel<SummonedGoldKnight>> {
    /**
     * Resolves in the conjurersdream namespace to textures/gold_knight.png, the path the client
     * test looks for.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("conjurersdream", "textures/gold_knight.png");

    public SummonedGoldKnightRenderer(EntityRendererProvider.Context ctx) {
        // 0.5 is the shadow radius in blocks.
        super(ctx, new SummonedGoldKnightModel(ctx.bakeLayer(ModelLayers.PLAYER)), 0.5F);
        // Not a HumanoidMobRenderer, so this is the only layer drawing the sword or bow.
        addLayer(new WeaponItemHoldingLayer(this, ctx.getItemInHandRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(SummonedGoldKnight entity) { return TEXTURE; }
}
