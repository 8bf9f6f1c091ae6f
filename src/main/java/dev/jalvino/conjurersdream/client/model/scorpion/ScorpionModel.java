package dev.jalvino.conjurersdream.client.model.scorpion;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.world.entity.Entity;

/**
 * The giant scorpion: a long low body, two claws in front, four legs a side and a tail curling
 * up over its back to the sting. It holds its rest pose.
 */
public class ScorpionModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    public ScorpionModel(ModelPart root) { this.root = root; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-8, -4, -14, 16, 8, 28), PartPose.offset(0, 14, 0));
        for (int side = -1; side <= 1; side += 2) {
            String name = side < 0 ? "right" : "left";
            root.addOrReplaceChild(name + "_claw", CubeListBuilder.create().texOffs(0, 36).addBox(-3, -2, -12, 6, 4, 12), PartPose.offset(side * 8, 15, -14));
            // Four legs a side, spread along the body and slanted down to the ground.
            for (int i = 0; i < 4; i++) {
                root.addOrReplaceChild(name + "_leg_" + i, CubeListBuilder.create().texOffs(36, 36).addBox(side < 0 ? -14 : 0, -1, -1, 14, 2, 2),
                        PartPose.offsetAndRotation(side * 8, 16, -9 + i * 6, 0, 0, side * 0.6F));
            }
        }
        // The tail rises from the back and leans forward; the sting hangs off its tip.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 52).addBox(-2.5F, -20, -2.5F, 5, 20, 5), PartPose.offsetAndRotation(0, 12, 12, 0.4F, 0, 0))
                .addOrReplaceChild("sting", CubeListBuilder.create().texOffs(20, 52).addBox(-1.5F, -1.5F, -6, 3, 3, 6), PartPose.offset(0, -20, 0));
        return LayerDefinition.create(mesh, 128, 128);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // No animation: the scorpion is drawn in its rest pose.
    }
}
