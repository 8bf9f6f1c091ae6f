/*
 * Renders summoned evokers with the vanilla evoker renderer, adding the hood layer and then the
 * eyes layer, drawn in that order.
 */
package dev.jalvino.conjurersdream.client.renderer.evoker;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EvokerRenderer;

public class SummonedEvokerRenderer extends EvokerRenderer {
    public SummonedEvokerRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        addLayer(new SummonedEvokerHoodRenderer<>(this));
        addLayer(new SummonedEvokerEyes<>(this));
    }
}
