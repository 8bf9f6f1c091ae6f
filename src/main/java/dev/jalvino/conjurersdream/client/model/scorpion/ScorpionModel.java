/*
 * Describes the giant scorpion as one part made of boxes with a zero pose; setupAnim changes
 * nothing, so every frame shows the same rest pose.
 */
package dev.jalvino.conjurersdream.client.model.scorpion;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.world.entity.Entity;

/** The giant scorpion, at rest: a low body, claws in front, legs under it down to the ground, the tail up at the back. */
public class ScorpionModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    public ScorpionModel(ModelPart root) { this.root = root; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Trunk 16 by 8 by 28 at y 10 to 18; claw block 22 wide reaching forward to z -26; leg
        // slab 40 wide from y 16 down to the ground line at 24; tail column 5 by 20 by 5 from y -8
        // to 12 at z 9.5 to 14.5.
        mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create().addBox(-8, 10, -14, 16, 8, 28).addBox(-11, 13, -26, 22, 4, 12)
                .addBox(-20, 16, -10, 40, 8, 20).addBox(-2.5F, -8, 9.5F, 5, 20, 5), PartPose.ZERO);
        return LayerDefinition.create(mesh, 128, 128);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
