// Stand-in for Minecraft: chases the mob's target and hits it when in reach.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    private long lastCanUseCheck;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /** Asks at most once every 20 game ticks, so lower goals get their turn in between. */
    @Override
    public boolean canUse() {
        long time = mob.level().getGameTime();
        if (time - lastCanUseCheck < 20L) { return false; }
        lastCanUseCheck = time;
        return mob.getTarget() != null && mob.getTarget().isAlive();
    }

    /** A goal not following unseen targets ends once its path does. */
    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive() && !target.isSpectator() && (followingTargetEvenIfNotSeen || !mob.getNavigation().isDone());
    }

    @Override
    public void start() { ticksUntilNextPathRecalculation = ticksUntilNextAttack = 0; }

    @Override
    public void stop() { mob.getNavigation().stop(); }

    @Override
    public boolean requiresUpdateEveryTick() { return true; }

    /** Heads for where the target is now every 4 to 10 ticks; hits it at most every 20. */
    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) { return; }
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        if (--ticksUntilNextPathRecalculation <= 0 && (followingTargetEvenIfNotSeen || mob.hasLineOfSight(target))) {
            ticksUntilNextPathRecalculation = 4 + mob.getRandom().nextInt(7);
            mob.getNavigation().moveTo(target, speedModifier);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (canPerformAttack(target)) {
            ticksUntilNextAttack = 20;
            mob.doHurtTarget(target);
        }
    }

    protected boolean isTimeToAttack() { return ticksUntilNextAttack <= 0; }

    protected boolean canPerformAttack(LivingEntity target) { return isTimeToAttack() && mob.isWithinMeleeAttackRange(target) && mob.hasLineOfSight(target); }
}
