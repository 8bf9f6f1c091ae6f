// Stand-in for Minecraft: a goal that keeps a mob's target while it stays.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
    }

    /** A live, attackable target within follow range stays, while seen if it must be. */
    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive() && mob.canAttack(target) && (mob.getTeam() == null || mob.getTeam() != target.getTeam())
                && mob.distanceTo(target) <= getFollowDistance() && (!mustSee || mob.hasLineOfSight(target));
    }

    protected double getFollowDistance() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }

    @Override
    public void stop() { mob.setTarget(null); }
}
