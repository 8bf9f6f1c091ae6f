// Stand-in for Minecraft: closes in on the mob's target and attacks it from range.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private final double speedModifier;
    private final int attackInterval;
    private final float attackRadius;
    private int attackTime = -1;

    public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
        this.rangedAttackMob = rangedAttackMob;
        this.mob = (Mob) rangedAttackMob;
        this.speedModifier = speedModifier;
        this.attackInterval = attackInterval;
        this.attackRadius = attackRadius;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() { return mob.getTarget() != null && mob.getTarget().isAlive(); }

    @Override
    public void stop() { attackTime = -1; }

    @Override
    public boolean requiresUpdateEveryTick() { return true; }

    /**
     * Walks at the target until it is seen within the radius. Every attackInterval ticks (later while
     * it is unseen) attacks with a power of distance over radius, 0.1 to 1.
     */
    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) { return; }
        float distance = mob.distanceTo(target);
        boolean seen = mob.hasLineOfSight(target);
        if (distance <= attackRadius && seen) { mob.getNavigation().stop(); } else { mob.getNavigation().moveTo(target, speedModifier); }
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        if (--attackTime == 0 && seen) {
            rangedAttackMob.performRangedAttack(target, Math.max(0.1F, Math.min(1.0F, distance / attackRadius)));
            attackTime = attackInterval;
        } else if (attackTime < 0) {
            attackTime = attackInterval;
        }
    }
}
