/*
 * A humanoid model, used as a raw type, that adds nothing to the baked root it receives.
 */
package dev.jalvino.conjurersdream.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;

public class SummonedGoldKnightModel extends HumanoidModel {
    public SummonedGoldKnightModel(ModelPart root) {
        super(root);
    }
}
