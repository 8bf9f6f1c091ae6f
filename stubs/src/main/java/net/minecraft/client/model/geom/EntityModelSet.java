// Stand-in for Minecraft: the layer definitions of the vanilla models.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = Map.of(
            ModelLayers.ZOMBIE, LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64),
            // Armour is the same body, a little larger, over a 64x32 armour texture.
            ModelLayers.ZOMBIE_INNER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F), 64, 32),
            ModelLayers.ZOMBIE_OUTER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0.0F), 64, 32),
            ModelLayers.PLAYER, LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64),
            ModelLayers.SPIDER, SpiderModel.createSpiderBodyLayer(),
            ModelLayers.CAVE_SPIDER, SpiderModel.createSpiderBodyLayer(),
            ModelLayers.EVOKER, IllagerModel.createBodyLayer(),
            ModelLayers.VEX, LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 32, 32));

    public ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) { throw new IllegalArgumentException("No model for layer " + location); }
        return definition.bakeRoot();
    }
}
