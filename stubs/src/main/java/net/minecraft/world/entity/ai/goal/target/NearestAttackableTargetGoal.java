// Stand-in for Minecraft: now and then picks the nearest attackable thing.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    @Nullable
    protected LivingEntity target;
    protected TargetingConditions targetConditions;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.targetConditions = TargetingConditions.forCombat().range(getFollowDistance());
        setFlags(EnumSet.of(Flag.TARGET));
    }

    /** Looks on average once every 10 game ticks. */
    @Override
    public boolean canUse() {
        if (mob.getRandom().nextInt(reducedTickDelay(10)) != 0) { return false; }
        findTarget();
        return target != null;
    }

    protected AABB getTargetSearchArea(double distance) { return mob.getBoundingBox().inflate(distance, 4.0, distance); }

    /**
     * Minecraft's goal searches for players with a separate nearest-player lookup when the target
     * type is a player class. This stub always searches entities of that type within the box.
     */
    protected void findTarget() {
        target = mob.level().getNearestEntity(targetType, targetConditions, mob, mob.getX(), mob.getEyeY(), mob.getZ(), getTargetSearchArea(getFollowDistance()));
    }

    @Override
    public void start() { mob.setTarget(target); }

    public void setTarget(@Nullable LivingEntity target) { this.target = target; }
}
