/*
 * Wraps vanilla melee attack with an optional reach: at zero or below the parent's range check
 * stands, above it the attack needs the cooldown done, the target within reach and in line of
 * sight.
 */
package dev.jalvino.conjurersdream.entity.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/** Melee attack with an optional reach between the mobs' positions (zero: the normal range), for big mobs. */
public class MobMeleeAttackGoal extends MeleeAttackGoal {
    private final float reach;

    public MobMeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen) { this(mob, speed, followEvenIfNotSeen, 0.0F); }

    public MobMeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen, float reach) {
        super(mob, speed, followEvenIfNotSeen);
        this.reach = reach;
    }

    @Override
    protected boolean canPerformAttack(LivingEntity target) {
        if (reach <= 0.0F) { return super.canPerformAttack(target); }
        // distanceTo is measured between positions, ignoring hitbox widths: reach 4 hits a target
        // 3.9 blocks away however wide both are.
        return isTimeToAttack() && mob.distanceTo(target) <= reach && mob.hasLineOfSight(target);
    }
}
