// Stand-in for Minecraft: the boxes of one model part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        // Unlike Minecraft's builder, this keeps no texture offset, mirror flag or grow amount for
        // the box.
        cubes.add(new ModelPart.Cube(new float[]{x, y, z}, new float[]{x + width, y + height, z + depth}));
        return this;
    }

    List<ModelPart.Cube> cubes() { return cubes; }
}
