// Stand-in for Minecraft: walks away from the nearest entity of a class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    protected final Class<T> avoidClass;
    protected final float maxDist;
    private final double walkSpeedModifier;
    private final TargetingConditions avoidEntityTargeting;

    /**
     * sprintSpeedModifier goes unused here; Minecraft switches to it within 7 blocks of the
     * threat.
     */
    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier, Predicate<LivingEntity> avoidPredicate) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.avoidEntityTargeting = TargetingConditions.forCombat().range(maxDist).selector(avoidPredicate);
        setFlags(EnumSet.of(Flag.MOVE));
    }

    /** Heads 16 blocks straight away from the nearest one within maxDist. */
    @Override
    public boolean canUse() {
        T toAvoid = mob.level().getNearestEntity(avoidClass, avoidEntityTargeting, mob, mob.getX(), mob.getY(), mob.getZ(), mob.getBoundingBox().inflate(maxDist, 3.0, maxDist));
        if (toAvoid == null) { return false; }
        // Minecraft instead picks a random spot away and refuses one nearer the threat.
        Vec3 to = mob.position().add(new Vec3(mob.getX() - toAvoid.getX(), 0, mob.getZ() - toAvoid.getZ()).normalize().scale(16));
        return mob.getNavigation().moveTo(to.x, to.y, to.z, walkSpeedModifier);
    }

    @Override
    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
}
