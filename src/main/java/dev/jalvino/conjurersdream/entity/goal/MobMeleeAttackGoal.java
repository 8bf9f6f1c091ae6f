package dev.jalvino.conjurersdream.entity.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * Melee attack with an optional reach, for mobs too big for the normal melee range.
 */
public class MobMeleeAttackGoal extends MeleeAttackGoal {

    // Zero means the normal melee range.
    private final float reach;

    public MobMeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen) {
        this(mob, speed, followEvenIfNotSeen, 0.0F);
    }

    public MobMeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen, float reach) {
        super(mob, speed, followEvenIfNotSeen);
        this.reach = reach;
    }

    @Override
    protected boolean canPerformAttack(LivingEntity target) {
        if (this.reach <= 0.0F) { return super.canPerformAttack(target); }
        // Reach is measured between the two mobs' positions.
        return this.isTimeToAttack() && this.mob.distanceTo(target) <= this.reach && this.mob.hasLineOfSight(target);
    }
}
