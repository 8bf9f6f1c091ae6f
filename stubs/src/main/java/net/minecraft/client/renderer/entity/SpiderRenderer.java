// Stand-in for Minecraft: spiders.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Spider;

public class SpiderRenderer<T extends Spider> extends MobRenderer<T, SpiderModel<T>> {
    private static final ResourceLocation SPIDER_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/spider/spider.png");

    public SpiderRenderer(EntityRendererProvider.Context context) { this(context, ModelLayers.SPIDER); }

    /**
     * No glowing eyes layer here, which the game adds to every spider.
     */
    public SpiderRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) { super(context, new SpiderModel<>(context.bakeLayer(layer)), 0.8F); }

    @Override
    public ResourceLocation getTextureLocation(T entity) { return SPIDER_LOCATION; }
}
