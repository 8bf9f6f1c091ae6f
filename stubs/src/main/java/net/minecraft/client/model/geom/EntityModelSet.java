// Stand-in for Minecraft: the layer definitions of the vanilla models.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    public ModelPart bakeLayer(ModelLayerLocation location) {
        // This stub ignores the layer name, unlike Minecraft, so the zombie armor layers bake the
        // plain humanoid body.
        LayerDefinition definition = switch (location.model().getPath()) {
            case "zombie", "player", "vex" -> HumanoidModel.createBodyLayer();
            case "spider", "cave_spider" -> SpiderModel.createSpiderBodyLayer();
            case "evoker" -> IllagerModel.createBodyLayer();
            default -> throw new IllegalArgumentException("No model for layer " + location);
        };
        return definition.bakeRoot();
    }
}
