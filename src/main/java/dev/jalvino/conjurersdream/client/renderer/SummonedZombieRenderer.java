/*
 * Renders summoned zombies through the zombie renderer base. It supplies three SummonedZombieModel
 * instances baked from the vanilla zombie body, inner armour and outer armour layers.
 */
package dev.jalvino.conjurersdream.client.renderer;

import dev.jalvino.conjurersdream.client.model.SummonedZombieModel;
import dev.jalvino.conjurersdream.entity.SummonedZombieEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class SummonedZombieRenderer extends AbstractZombieRenderer<SummonedZombieEntity, SummonedZombieModel<SummonedZombieEntity>> {
    public SummonedZombieRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new SummonedZombieModel<>(ctx.bakeLayer(ModelLayers.ZOMBIE)), new SummonedZombieModel<>(ctx.bakeLayer(ModelLayers.ZOMBIE_INNER_ARMOR)), new SummonedZombieModel<>(ctx.bakeLayer(ModelLayers.ZOMBIE_OUTER_ARMOR)));
    }
}
