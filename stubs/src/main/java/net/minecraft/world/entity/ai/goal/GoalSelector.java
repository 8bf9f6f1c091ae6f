// Stand-in for Minecraft: starts.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private int ticks;

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public void removeGoal(Goal goal) {
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.getGoal() == goal) { wrapped.stop(); }
        }
        availableGoals.removeIf(wrapped -> wrapped.getGoal() == goal);
        lockedFlags.values().removeIf(wrapped -> wrapped.getGoal() == goal);
    }

    /**
     * Every second call: stops goals that cannot go on, then starts usable goals whose flags are free
     * or held by a goal they outrank (stopping it), then ticks the running goals. On the calls between,
     * only running goals that need every tick are ticked.
     */
    public void tick() {
        boolean select = ticks++ % 2 == 0;
        // A copy, as goals may add or remove goals while running.
        List<WrappedGoal> goals = new ArrayList<>(availableGoals);
        if (select) {
            for (WrappedGoal goal : goals) {
                if (goal.isRunning() && !goal.canContinueToUse()) { goal.stop(); }
            }
            lockedFlags.values().removeIf(goal -> !goal.isRunning());
            for (WrappedGoal goal : goals) {
                if (!goal.isRunning() && availableGoals.contains(goal) && canTakeFlags(goal) && goal.canUse()) {
                    for (Goal.Flag flag : goal.getFlags()) {
                        WrappedGoal holder = lockedFlags.get(flag);
                        if (holder != null) { holder.stop(); }
                    }
                    // A stopped holder gives up all its flags, not only those taken.
                    lockedFlags.values().removeIf(held -> !held.isRunning());
                    for (Goal.Flag flag : goal.getFlags()) { lockedFlags.put(flag, goal); }
                    goal.start();
                }
            }
        }
        for (WrappedGoal goal : goals) {
            if (goal.isRunning() && (select || goal.requiresUpdateEveryTick())) { goal.tick(); }
        }
    }

    private boolean canTakeFlags(WrappedGoal goal) {
        for (Goal.Flag flag : goal.getFlags()) {
            WrappedGoal holder = lockedFlags.get(flag);
            if (holder != null && !holder.canBeReplacedBy(goal)) { return false; }
        }
        return true;
    }

    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }
}
