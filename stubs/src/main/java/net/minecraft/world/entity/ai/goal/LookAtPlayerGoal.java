// Stand-in for Minecraft: now and then looks a while at the nearest.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected final Class<? extends LivingEntity> lookAtType;
    protected final float lookDistance;
    protected final float probability;
    protected final TargetingConditions lookAtContext;
    @Nullable
    protected Entity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
        this.lookAtContext = TargetingConditions.forNonCombat().range(lookDistance);
        setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (mob.getRandom().nextFloat() >= probability) { return false; }
        // A mob with a target looks at it instead.
        lookAt = mob.getTarget() != null ? mob.getTarget()
                : mob.level().getNearestEntity(lookAtType, lookAtContext, mob, mob.getX(), mob.getEyeY(), mob.getZ(),
                        mob.getBoundingBox().inflate(lookDistance, 3.0, lookDistance));
        return lookAt != null;
    }

    @Override
    public boolean canContinueToUse() {
        return lookAt.isAlive() && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance && lookTime > 0;
    }

    @Override
    public void start() { lookTime = adjustedTickDelay(40 + mob.getRandom().nextInt(40)); }

    @Override
    public void stop() { lookAt = null; }

    @Override
    public void tick() {
        if (lookAt.isAlive()) {
            mob.getLookControl().setLookAt(lookAt.getX(), lookAt.getEyeY(), lookAt.getZ());
            lookTime--;
        }
    }
}
