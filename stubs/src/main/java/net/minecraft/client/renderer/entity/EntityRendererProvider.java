// Stand-in for Minecraft: makes an entity renderer from the client's parts.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Holds two of the game's context parts; its dispatchers, resource manager and font are
     * absent.
     */
    record Context(ItemInHandRenderer getItemInHandRenderer, EntityModelSet getModelSet) {
        public ModelPart bakeLayer(ModelLayerLocation layer) { return getModelSet.bakeLayer(layer); }
    }
}
