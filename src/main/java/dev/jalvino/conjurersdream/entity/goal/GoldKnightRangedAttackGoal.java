package dev.jalvino.conjurersdream.entity.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;

/**
 * Ranged attack used only when the target is at least 6 blocks away.
 */
public class GoldKnightRangedAttackGoal extends RangedAttackGoal {

    Mob mob;

    public GoldKnightRangedAttackGoal(RangedAttackMob pRangedAttackMob, double pSpeedModifier, int pAttackInterval, float pAttackRadius) {
        super(pRangedAttackMob, pSpeedModifier, pAttackInterval, pAttackRadius);

        this.mob = (Mob) pRangedAttackMob;
    }

    @Override
    public boolean canUse() {
        if (mob.getTarget() != null) {
            LivingEntity target = mob.getTarget();
            float distanceToTarget = mob.distanceTo(target);
            // The parent's canUse records the target that its tick reads.
            return distanceToTarget >= 6.0f && super.canUse();
        } else {
            return false;
        }
    }

    @Override
    public void tick() {
        // The distance that decides is the target's.
        LivingEntity target = mob.getTarget();

        // With no target, the tick does nothing, including no ranged attack.
        if (target != null) {

            // At 6 blocks or more the normal ranged tick runs; a closer target stops the goal.
            if (mob.distanceTo(target) >= 6.0f) {
                super.tick();
            } else {
                this.stop();
            }
        }
    }
}
