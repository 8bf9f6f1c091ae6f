// Stand-in for Minecraft: cave spiders.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.CaveSpider;

public class CaveSpiderRenderer extends SpiderRenderer<CaveSpider> {
    private static final ResourceLocation CAVE_SPIDER_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/spider/cave_spider.png");

    /**
     * No 0.7 scale or smaller shadow here, both of which the game applies to cave spiders.
     */
    public CaveSpiderRenderer(EntityRendererProvider.Context context) { super(context, ModelLayers.CAVE_SPIDER); }

    @Override
    public ResourceLocation getTextureLocation(CaveSpider entity) { return CAVE_SPIDER_LOCATION; }
}
