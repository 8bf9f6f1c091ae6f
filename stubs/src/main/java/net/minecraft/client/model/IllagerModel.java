// Stand-in for Minecraft: an illager with a long head and folded arms.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.world.entity.monster.AbstractIllager;

public class IllagerModel<T extends AbstractIllager> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    public IllagerModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
    }

    /**
     * Minecraft's illager adds a nose, a hat, legs and separate arms; this stub has only a head, a
     * body and one folded-arms box.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().addBox(-4, -10, -4, 8, 10, 8), PartPose.ZERO);
        root.addOrReplaceChild("body", CubeListBuilder.create().addBox(-4, 0, -3, 8, 24, 6), PartPose.ZERO);
        root.addOrReplaceChild("arms", CubeListBuilder.create().addBox(-4, 5, -3, 8, 4, 4), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public ModelPart root() { return root; }

    public ModelPart getHead() { return head; }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.yRot = (float) Math.toRadians(netHeadYaw);
        head.xRot = (float) Math.toRadians(headPitch);
    }
}
