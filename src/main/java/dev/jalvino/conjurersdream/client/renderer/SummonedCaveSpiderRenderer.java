/*
 * Renders summoned cave spiders exactly like vanilla cave spiders, passing the context straight to
 * the parent.
 */
package dev.jalvino.conjurersdream.client.renderer;

import net.minecraft.client.renderer.entity.CaveSpiderRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class SummonedCaveSpiderRenderer extends CaveSpiderRenderer {

    public SummonedCaveSpiderRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }
}
