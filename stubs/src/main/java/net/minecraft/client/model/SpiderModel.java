// Stand-in for Minecraft: a spider's head.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.world.entity.Entity;

public class SpiderModel<T extends Entity> extends HierarchicalModel<T> {
    private static final String[] LEGS = {"hind", "middle_hind", "middle_front", "front"};
    private final ModelPart root;
    private final ModelPart head;

    public SpiderModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
    }

    public static LayerDefinition createSpiderBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(32, 4).addBox(-4, -4, -8, 8, 8, 8), PartPose.offset(0, 15, -3));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 12).addBox(-5, -4, -6, 10, 8, 12), PartPose.offset(0, 15, 9));
        for (int i = 0; i < LEGS.length; i++) {
            // Back to front, each pair fanned further forward, all slanted down to the ground.
            float z = 2 - i;
            float fan = (float) (Math.PI / 8 * (1.5 - i));
            root.addOrReplaceChild("right_" + LEGS[i] + "_leg", CubeListBuilder.create().texOffs(18, 0).addBox(-15, -1, -1, 16, 2, 2),
                    PartPose.offsetAndRotation(-4, 15, z, 0, fan, (float) (-Math.PI / 4)));
            root.addOrReplaceChild("left_" + LEGS[i] + "_leg", CubeListBuilder.create().texOffs(18, 0).addBox(-1, -1, -1, 16, 2, 2),
                    PartPose.offsetAndRotation(4, 15, z, 0, -fan, (float) (Math.PI / 4)));
        }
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
