// Stand-in for Minecraft: a mob on the ground leaps at a target 2 to 4.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LeapAtTargetGoal extends Goal {
    private final Mob mob;
    private final float yd;
    private LivingEntity target;

    public LeapAtTargetGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        target = mob.getTarget();
        if (target == null || mob.isVehicle() || !mob.onGround()) { return false; }
        double distance = mob.distanceToSqr(target);
        return distance >= 4.0 && distance <= 16.0 && mob.getRandom().nextInt(reducedTickDelay(5)) == 0;
    }

    @Override
    public boolean canContinueToUse() { return !mob.onGround(); }

    /** Jumps up by yd and toward the target at 0.4 blocks per tick, keeping a fifth of the old motion. */
    @Override
    public void start() {
        Vec3 motion = mob.getDeltaMovement();
        Vec3 toward = new Vec3(target.getX() - mob.getX(), 0.0, target.getZ() - mob.getZ());
        if (toward.lengthSqr() > 1.0E-7) { toward = toward.normalize().scale(0.4).add(motion.scale(0.2)); }
        mob.setDeltaMovement(toward.x, yd, toward.z);
    }
}
