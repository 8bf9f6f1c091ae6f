// Stand-in for Minecraft: builds every registered entity renderer once.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final EntityRendererProvider.Context context;
    /** The entity under the crosshair, whose custom name is shown. */
    @Nullable
    public Entity crosshairPickEntity;
    private Map<EntityType<?>, EntityRenderer<?>> renderers;

    public EntityRenderDispatcher(ItemRenderer itemRenderer, EntityModelSet modelSet) {
        this.context = new EntityRendererProvider.Context(this, new ItemInHandRenderer(itemRenderer), modelSet);
    }

    /** Built on first use, as the game builds them when resources load after registration. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (renderers == null) { renderers = EntityRenderers.createEntityRenderers(context); }
        return (EntityRenderer<? super T>) renderers.get(entity.getType());
    }
}
