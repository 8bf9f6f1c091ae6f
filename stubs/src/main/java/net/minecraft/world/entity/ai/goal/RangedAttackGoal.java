// Stand-in for Minecraft: closes in on the mob's target and attacks it.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    @Nullable
    private LivingEntity target;
    private int attackTime = -1;
    private final double speedModifier;
    private int seeTime;
    private final int attackInterval;
    private final float attackRadius;

    public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
        if (!(rangedAttackMob instanceof Mob mob)) {
            throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        }
        this.rangedAttackMob = rangedAttackMob;
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackInterval = attackInterval;
        this.attackRadius = attackRadius;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        if (target != null && target.isAlive()) {
            this.target = target;
            return true;
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() { return canUse() || target.isAlive() && !mob.getNavigation().isDone(); }

    @Override
    public void stop() {
        target = null;
        seeTime = 0;
        attackTime = -1;
    }

    @Override
    public boolean requiresUpdateEveryTick() { return true; }

    /**
     * Walks at the target until it has been seen for 5 ticks within the radius, then stands. Every
     * attackInterval ticks, if the target is seen, attacks with a power of distance over radius
     * (0.1 to 1); an unseen target delays the attack until it is seen again.
     */
    @Override
    public void tick() {
        double distance = mob.distanceToSqr(target);
        boolean seen = mob.hasLineOfSight(target);
        seeTime = seen ? seeTime + 1 : 0;
        if (distance <= attackRadius * attackRadius && seeTime >= 5) { mob.getNavigation().stop(); } else {
            mob.getNavigation().moveTo(target, speedModifier);
        }
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        if (--attackTime == 0) {
            if (!seen) { return; }
            float power = (float) Math.sqrt(distance) / attackRadius;
            rangedAttackMob.performRangedAttack(target, Math.max(0.1F, Math.min(1.0F, power)));
            attackTime = attackInterval;
        } else if (attackTime < 0) {
            attackTime = attackInterval;
        }
    }
}
