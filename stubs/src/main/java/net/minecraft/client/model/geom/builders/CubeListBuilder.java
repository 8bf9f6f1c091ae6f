// Stand-in for Minecraft: the boxes of one model part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<float[]> boxes = new ArrayList<>();
    private int texU;
    private int texV;

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int u, int v) {
        texU = u;
        texV = v;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        return addBox(x, y, z, width, height, depth, CubeDeformation.NONE);
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        float g = deformation.grow();
        boxes.add(new float[]{texU, texV, x - g, y - g, z - g, x + width + g, y + height + g, z + depth + g});
        return this;
    }

    List<ModelPart.Cube> bake(int texWidth, int texHeight) {
        return boxes.stream().map(b -> new ModelPart.Cube(new float[]{b[2], b[3], b[4]}, new float[]{b[5], b[6], b[7]},
                b[0], b[1], texWidth, texHeight)).toList();
    }
}
