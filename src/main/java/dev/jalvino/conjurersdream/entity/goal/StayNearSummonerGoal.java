/*
 * Walks a summon back toward its owner once the owner is beyond the start distance, and stops
 * within the stop distance or when navigation finishes. canUse captures the owner and a position
 * supplier that canContinueToUse and tick read, so those calls depend on canUse succeeding first;
 * stop clears the supplier. Teleporting is left to the summon's shouldTryTeleportToOwner and
 * tryToTeleportToOwner.
 */
package dev.jalvino.conjurersdream.entity.goal;

import dev.jalvino.conjurersdream.entity.SummonedEntity;

import java.util.EnumSet;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

public class StayNearSummonerGoal extends Goal {

    private final SummonedEntity summon;
    @Nullable
    private Supplier<Vec3> positionProvider;
    @Nullable LivingEntity owner;
    private final double speedModifier;
    private final PathNavigation navigation;
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;
    /**
     * Water malus saved by start and restored by stop, so the summon's usual water avoidance
     * returns after following.
     */
    private float oldWaterCost;

    public StayNearSummonerGoal(Mob pMob, double pSpeedModifier, float pStartDistance, float pStopDistance) {
        this.summon = (SummonedEntity) pMob;
        this.speedModifier = pSpeedModifier;
        this.navigation = pMob.getNavigation();
        this.startDistance = pStartDistance;
        this.stopDistance = pStopDistance;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        // Only ground and flying navigation are accepted; any other kind fails construction.
        if (!(pMob.getNavigation() instanceof GroundPathNavigation) && !(pMob.getNavigation() instanceof FlyingPathNavigation)) {
            throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
        }
    }

    public boolean canUse() {
        LivingEntity livingOwner = this.summon.getOwner();
        if (livingOwner == null) {
            return false;
        } else if (this.summon.unableToMoveToOwner()) {
            return false;
        } else if (this.summon.distanceToSqr(livingOwner) < this.startDistance * this.startDistance) {
            return false;
        } else {
            this.owner = livingOwner;
            // Reads the owner's position at call time, so the destination moves with them.
            this.positionProvider = () -> {
                return livingOwner.getPosition(0.0F);
            };
            return true;
        }
    }

    public boolean canContinueToUse() {
        if (this.navigation.isDone()) {
            return false;
        } else if (this.summon.unableToMoveToOwner()) {
            return false;
        } else {
            // Continues while farther than the stop distance; with 2, that means beyond a squared
            // distance of 4.
            return !(this.summon.distanceToSqr(this.positionProvider.get()) <= this.stopDistance * this.stopDistance);
        }
    }

    public void start() {
        this.timeToRecalcPath = 0;
        this.oldWaterCost = this.summon.getPathfindingMalus(PathType.WATER);
        // A zero water malus lets paths cross water while following.
        this.summon.setPathfindingMalus(PathType.WATER, 0.0F);
    }

    public void stop() {
        this.positionProvider = null;
        this.navigation.stop();
        this.summon.setPathfindingMalus(PathType.WATER, this.oldWaterCost);
    }

    public void tick() {
        boolean shouldTeleport = this.summon.shouldTryTeleportToOwner();
        if (!shouldTeleport && this.owner != null) {
            this.summon.getLookControl().setLookAt(this.owner, 10.0F, this.summon.getMaxHeadXRot());
        }

        // Re-plans every 10 ticks, scaled by adjustedTickDelay; in between, the current path or
        // teleport attempt stands.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.adjustedTickDelay(10);
            if (shouldTeleport) {
                this.summon.tryToTeleportToOwner();
            } else {
                Vec3 position = this.positionProvider.get();
                this.navigation.moveTo(this.navigation.createPath(new BlockPos((int) position.x, (int) position.y, (int) position.z), 1), this.speedModifier);
            }

        }
    }
}
