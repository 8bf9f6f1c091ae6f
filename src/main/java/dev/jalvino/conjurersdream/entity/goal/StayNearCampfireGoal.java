/*
 * Keeps a mob near a fixed block: beyond 35 blocks it walks back, re-pathing every 10 ticks, and
 * beyond 50 it is teleported onto the block.
 */
package dev.jalvino.conjurersdream.entity.goal;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class StayNearCampfireGoal extends Goal {

    BlockPos campfire;
    Mob entity;
    Random random = new Random();

    public static final double TELEPORT_DISTANCE = 50;
    public static final double MINIMUM_DISTANCE = 35;


    public StayNearCampfireGoal(Mob entity, BlockPos campfirePos) {
        this.campfire = campfirePos;
        this.entity = entity;
    }

    @Override
    public boolean canUse() {
        // Squared distance, compared against squared thresholds so no square root is needed.
        double dist = this.entity.distanceToSqr(this.campfire.getCenter());

        if (dist < MINIMUM_DISTANCE * MINIMUM_DISTANCE) {
            return false;
        }
        if (dist > TELEPORT_DISTANCE * TELEPORT_DISTANCE) {
            return true;
        }
        // Only reached between 35 and 50 blocks, where this is negative or zero: at 40 blocks
        // (40−50)/50·100 = −20, so any roll from 0 to 99 passes; only at exactly 50 can a roll of
        // 0 fail.
        int percentage = (int) (((Math.sqrt(dist) - TELEPORT_DISTANCE) / TELEPORT_DISTANCE) * 100);
        return random.nextInt(0, 100) > percentage;
    }

    @Override
    public boolean canContinueToUse() {
        double dist = this.entity.distanceToSqr(this.campfire.getCenter());

        // Runs until within 35 blocks with no upper bound, since tick handles the far case by
        // teleporting.
        return dist > MINIMUM_DISTANCE * MINIMUM_DISTANCE;
    }

    @Override
    public void start() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void stop() {
        this.entity.getNavigation().stop();
    }

    int timeToRecalcPath = 0;

    @Override
    public void tick() {

        double dist = this.entity.distanceToSqr(this.campfire.getCenter());

        if (dist > TELEPORT_DISTANCE * TELEPORT_DISTANCE) {
            // A passenger is dismounted first so the teleport moves the mob alone.
            if (this.entity.getFirstPassenger() != null) {
                this.entity.getFirstPassenger().stopRiding();
            }
            this.entity.teleportTo(campfire.getX(), campfire.getY(), campfire.getZ());
            return;
        }
        --this.timeToRecalcPath;
        if (this.timeToRecalcPath <= 0) {
            // Re-paths every 10 ticks, scaled by adjustedTickDelay, walking at speed 0.8.
            this.timeToRecalcPath = this.adjustedTickDelay(10);
            entity.getNavigation().moveTo(entity.getNavigation().createPath(this.campfire, 1), 0.8f);
        }
    }
}
