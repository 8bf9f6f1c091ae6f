// Stand-in for Minecraft: a model part before baking.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public class PartDefinition {
    private final CubeListBuilder cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(CubeListBuilder cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        children.put(name, new PartDefinition(cubes, pose));
        return children.get(name);
    }

    public ModelPart bake() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake()));
        ModelPart part = new ModelPart(cubes.cubes(), baked);
        // Only the offset is copied, because this PartPose has no rotation. Minecraft's bake also
        // sets the part's rotation.
        part.x = pose.x();
        part.y = pose.y();
        part.z = pose.z();
        return part;
    }
}
