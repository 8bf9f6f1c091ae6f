// Stand-in for Minecraft: now and then looks at the nearest entity of a class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected final Class<? extends LivingEntity> lookAtType;
    protected final float lookDistance;
    protected final float probability;
    protected LivingEntity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) { this(mob, lookAtType, lookDistance, 0.02F); }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    /** Each check, with the given probability, picks the nearest one within lookDistance. */
    @Override
    public boolean canUse() {
        // Minecraft takes the mob's current target, if any, over the nearest one.
        lookAt = mob.getRandom().nextFloat() >= probability ? null : mob.level().getNearestEntity(lookAtType, TargetingConditions.forNonCombat().range(lookDistance),
                mob, mob.getX(), mob.getEyeY(), mob.getZ(), mob.getBoundingBox().inflate(lookDistance, 3.0, lookDistance));
        return lookAt != null;
    }

    /**
     * Rerolls every check, unlike Minecraft, which keeps looking for 40 to 79 ticks.
     */
    @Override
    public void tick() { mob.getLookControl().setLookAt(lookAt.getX(), lookAt.getEyeY(), lookAt.getZ()); }
}
