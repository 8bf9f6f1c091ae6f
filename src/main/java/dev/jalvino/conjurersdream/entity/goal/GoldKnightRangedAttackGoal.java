package dev.jalvino.conjurersdream.entity.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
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
            return distanceToTarget >= 6.0f;
        } else {
            return false;
        }
    }

    @Override
    public void tick() {
        // Nearest Mob within 5 blocks of this mob's bounding box.
        LivingEntity filteredLivingEntity = mob.level().getNearestEntity(Mob.class, TargetingConditions.DEFAULT, mob, mob.getX(), mob.getY(), mob.getZ(), mob.getBoundingBox().inflate(5.0D));

        // With no mob in that box or no target, the tick does nothing, including no ranged attack.
        if (filteredLivingEntity != null && mob.getTarget() != null) {

            // At 6 blocks or more the normal ranged tick runs; a closer mob stops the goal.
            if (mob.distanceTo(filteredLivingEntity) >= 6.0f) {
                super.tick();
            } else {
                this.stop();
            }
        }
    }
}
