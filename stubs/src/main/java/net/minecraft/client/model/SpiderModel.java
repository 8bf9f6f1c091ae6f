// Stand-in for Minecraft: a spider whose head turns to look.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.world.entity.Entity;

public class SpiderModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    public SpiderModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
    }

    /**
     * Unlike Minecraft's spider, which has a neck and eight separate legs, this stub draws all the
     * legs as one flat box.
     */
    public static LayerDefinition createSpiderBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().addBox(-4, -4, -8, 8, 8, 8), PartPose.offset(0, 15, -3));
        root.addOrReplaceChild("body", CubeListBuilder.create().addBox(-5, -4, -9, 10, 8, 18), PartPose.offset(0, 15, 6));
        root.addOrReplaceChild("legs", CubeListBuilder.create().addBox(-19, 0, -4, 38, 2, 8), PartPose.offset(0, 15, 0));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.yRot = (float) Math.toRadians(netHeadYaw);
        head.xRot = (float) Math.toRadians(headPitch);
    }
}
