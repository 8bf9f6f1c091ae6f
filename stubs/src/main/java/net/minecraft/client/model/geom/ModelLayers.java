// Stand-in for Minecraft: the vanilla model layers the renderers bake.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation CAVE_SPIDER = register("cave_spider", "main");
    public static final ModelLayerLocation EVOKER = register("evoker", "main");
    public static final ModelLayerLocation PLAYER = register("player", "main");
    public static final ModelLayerLocation SPIDER = register("spider", "main");
    public static final ModelLayerLocation VEX = register("vex", "main");
    public static final ModelLayerLocation ZOMBIE = register("zombie", "main");
    public static final ModelLayerLocation ZOMBIE_INNER_ARMOR = register("zombie", "inner_armor");
    public static final ModelLayerLocation ZOMBIE_OUTER_ARMOR = register("zombie", "outer_armor");

    /**
     * Unlike Minecraft, this keeps no set of all layers and never rejects a duplicate.
     */
    private static ModelLayerLocation register(String model, String layer) { return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(model), layer); }
}
