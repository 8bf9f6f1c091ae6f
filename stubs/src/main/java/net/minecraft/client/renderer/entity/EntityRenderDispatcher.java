// Stand-in for Minecraft: builds every registered entity renderer once.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final EntityRendererProvider.Context context;
    private Map<EntityType<?>, EntityRenderer<?>> renderers;

    public EntityRenderDispatcher(ItemRenderer itemRenderer) { context = new EntityRendererProvider.Context(new ItemInHandRenderer(itemRenderer), new EntityModelSet()); }

    /** Built on first use, once the renderers are registered. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // Built once and never rebuilt, where the game rebuilds every renderer on each resource
        // reload.
        if (renderers == null) { renderers = EntityRenderers.createEntityRenderers(context); }
        return (EntityRenderer<? super T>) renderers.get(entity.getType());
    }
}
