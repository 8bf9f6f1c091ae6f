/*
 * A zombie model bound to SummonedZombieEntity with no added behaviour. Its own T parameter does
 * not change the superclass type argument.
 */
package dev.jalvino.conjurersdream.client.model;

import dev.jalvino.conjurersdream.entity.SummonedZombieEntity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelPart;

public class SummonedZombieModel<T extends SummonedZombieEntity> extends ZombieModel<SummonedZombieEntity> {
    public SummonedZombieModel(ModelPart root) {
        super(root);
    }
}
