/*
 * Renders items held by an entity exactly as the vanilla ItemInHandLayer does, adding no behaviour
 * and only passing the parent renderer and item renderer to the superclass.
 */
package dev.jalvino.conjurersdream.client.renderer.gold_knight;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;

public class WeaponItemHoldingLayer extends ItemInHandLayer {

    public WeaponItemHoldingLayer(RenderLayerParent renderLayerParent, ItemInHandRenderer itemInHandRenderer) {
        super(renderLayerParent, itemInHandRenderer);
    }
}
