// Stand-in for Minecraft: a model's mesh ready to bake; the stand-in maps no texture.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh) {
    public static LayerDefinition create(MeshDefinition mesh, int texWidth, int texHeight) { return new LayerDefinition(mesh); }

    public ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
