// Stand-in for Minecraft: runs from the nearest entity of a class that.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    @Nullable
    protected T toAvoid;
    protected final float maxDist;
    protected final Class<T> avoidClass;
    private final TargetingConditions avoidEntityTargeting;
    private Vec3 fleeTo;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier, Predicate<LivingEntity> avoidPredicate) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        this.avoidEntityTargeting = TargetingConditions.forCombat().range(maxDist).selector(avoidPredicate);
        setFlags(EnumSet.of(Flag.MOVE));
    }

    /** Flees to the spot 16 blocks straight away from the nearest one within maxDist. */
    @Override
    public boolean canUse() {
        toAvoid = mob.level().getNearestEntity(mob.level().getEntitiesOfClass(avoidClass, mob.getBoundingBox().inflate(maxDist, 3.0, maxDist)),
                avoidEntityTargeting, mob, mob.getX(), mob.getY(), mob.getZ());
        if (toAvoid == null) { return false; }
        Vec3 away = new Vec3(mob.getX() - toAvoid.getX(), 0, mob.getZ() - toAvoid.getZ());
        away = away.lengthSqr() < 1.0E-7 ? new Vec3(1, 0, 0) : away.normalize();
        fleeTo = mob.position().add(away.scale(16));
        return true;
    }

    @Override
    public void start() { mob.getNavigation().moveTo(fleeTo.x, fleeTo.y, fleeTo.z, walkSpeedModifier); }

    @Override
    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }

    @Override
    public void stop() { toAvoid = null; }

    /** Sprints while the one avoided is within 7 blocks. */
    @Override
    public void tick() {
        mob.getNavigation().setSpeedModifier(mob.distanceToSqr(toAvoid) < 49.0 ? sprintSpeedModifier : walkSpeedModifier);
    }
}
