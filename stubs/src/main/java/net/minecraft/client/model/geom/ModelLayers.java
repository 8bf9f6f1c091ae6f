// Stand-in for Minecraft: the vanilla model layers the renderers bake.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation CAVE_SPIDER = register("cave_spider");
    public static final ModelLayerLocation EVOKER = register("evoker");
    public static final ModelLayerLocation PLAYER = register("player");
    public static final ModelLayerLocation SPIDER = register("spider");
    public static final ModelLayerLocation VEX = register("vex");
    public static final ModelLayerLocation ZOMBIE = register("zombie");
    public static final ModelLayerLocation ZOMBIE_INNER_ARMOR = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("zombie"), "inner_armor");
    public static final ModelLayerLocation ZOMBIE_OUTER_ARMOR = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("zombie"), "outer_armor");

    private static ModelLayerLocation register(String model) {
        return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(model), "main");
    }
}
