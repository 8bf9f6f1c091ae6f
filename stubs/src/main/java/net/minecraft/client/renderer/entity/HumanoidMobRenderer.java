// Stand-in for Minecraft: a humanoid mob with what it holds.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends MobRenderer<T, M> {
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
        // Only the item layer, where the game also adds custom head and elytra layers.
        addLayer(new ItemInHandLayer<>(this, context.getItemInHandRenderer()));
    }
}
