/*
 * Builds a one-cube hood layer and, before each draw, copies the parent illager model's head pose
 * onto it, so the hood turns and tilts with the head. setupAngles must be called with the parent
 * model before rendering, since setupAnim leaves the part as it is.
 */
package dev.jalvino.conjurersdream.client.model.evoker;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.world.entity.Entity;

/** A hood over the evoker's head, posed as the head is. */
public class EvokerHood<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart hood;

    /**
     * Takes the part named "hood" from the baked layer; the name must match the one
     * createBodyLayer gives it.
     */
    public EvokerHood(ModelPart root) { this.hood = root.getChild("hood"); }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Half a pixel outside the illager head's box.
        mesh.getRoot().addOrReplaceChild("hood", CubeListBuilder.create().addBox(-4.5F, -10.5F, -4.5F, 9.0F, 11.0F, 9.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }

    public void setupAngles(IllagerModel<?> parent) { hood.copyFrom(parent.getHead()); }

    @Override
    public ModelPart root() { return hood; }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
