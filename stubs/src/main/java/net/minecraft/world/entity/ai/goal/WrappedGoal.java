// Stand-in for Minecraft: a goal with its priority and running state.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/**
 * Takeover here skips Minecraft's interruptable check, and setFlags is not passed on to the
 * wrapped goal.
 */
public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean isRunning;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    /** A lower priority number takes over a flag. */
    public boolean canBeReplacedBy(WrappedGoal other) { return other.priority < priority; }

    public boolean canUse() { return goal.canUse(); }

    public boolean canContinueToUse() { return goal.canContinueToUse(); }

    public void start() {
        if (!isRunning) {
            isRunning = true;
            goal.start();
        }
    }

    public void stop() {
        if (isRunning) {
            isRunning = false;
            goal.stop();
        }
    }

    public boolean requiresUpdateEveryTick() { return goal.requiresUpdateEveryTick(); }

    public void tick() { goal.tick(); }

    public EnumSet<Flag> getFlags() { return goal.getFlags(); }

    public boolean isRunning() { return isRunning; }

    public Goal getGoal() { return goal; }
}
