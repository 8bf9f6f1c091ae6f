// Stand-in for Minecraft: a mob on the ground leaps at a target 2 to 4 blocks away.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LeapAtTargetGoal extends Goal {
    private final Mob mob;
    private final float yd;

    public LeapAtTargetGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        double distance = mob.getTarget() == null ? 0 : mob.distanceToSqr(mob.getTarget());
        return distance >= 4.0 && distance <= 16.0 && !mob.isVehicle() && mob.onGround() && mob.getRandom().nextInt(reducedTickDelay(5)) == 0;
    }

    @Override
    public boolean canContinueToUse() { return !mob.onGround(); }

    /** Jumps up by yd and at the target at 0.4 blocks a tick, keeping a fifth of the old motion. */
    @Override
    public void start() {
        LivingEntity target = mob.getTarget();
        Vec3 toward = new Vec3(target.getX() - mob.getX(), 0, target.getZ() - mob.getZ()).normalize().scale(0.4).add(mob.getDeltaMovement().scale(0.2));
        mob.setDeltaMovement(toward.x, yd, toward.z);
    }
}
