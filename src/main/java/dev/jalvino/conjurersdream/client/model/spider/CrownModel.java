/*
 * Builds a one-box crown layer and, before each draw, copies the pose of a spider model's "head"
 * child onto it so the crown follows the head; setupAnim leaves the part as it is, so setupAngles
 * must run first.
 */
package dev.jalvino.conjurersdream.client.model.spider;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.world.entity.Entity;

/** The king spider's crown, posed as the spider's head is. */
public class CrownModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart crown;

    public CrownModel(ModelPart root) { this.crown = root.getChild("crown"); }

    public static LayerDefinition createBodyLayer() {
        // The box spans y -7 to -4, so its bottom face lies on the top of the head box at -4, with
        // x -3 to 3 and z -7 to -1.
        MeshDefinition mesh = new MeshDefinition();
        // On the spider head's box, which spans y -4 to 4 about its pivot.
        mesh.getRoot().addOrReplaceChild("crown", CubeListBuilder.create().addBox(-3.0F, -7.0F, -7.0F, 6.0F, 3.0F, 6.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 32, 16);
    }

    public void setupAngles(SpiderModel<?> parent) { crown.copyFrom(parent.root().getChild("head")); }

    @Override
    public ModelPart root() { return crown; }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
