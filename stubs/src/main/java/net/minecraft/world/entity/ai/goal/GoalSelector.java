// Stand-in for Minecraft: runs a mob's goals by priority and flags.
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
        availableGoals.stream().filter(w -> w.getGoal() == goal).forEach(WrappedGoal::stop);
        availableGoals.removeIf(w -> w.getGoal() == goal);
    }

    /**
     * Every second call stops goals that cannot go on and starts usable ones whose flags are free or
     * held by a goal they outrank (stopping it). Running goals tick then, or every call if they ask to.
     */
    public void tick() {
        boolean select = ticks++ % 2 == 0;
        // A copy, as goals may add or remove goals while running.
        List<WrappedGoal> goals = new ArrayList<>(availableGoals);
        if (select) {
            goals.stream().filter(g -> g.isRunning() && !g.canContinueToUse()).forEach(WrappedGoal::stop);
            for (WrappedGoal goal : goals) {
                if (!goal.isRunning() && availableGoals.contains(goal) && goal.getFlags().stream().map(lockedFlags::get)
                        .allMatch(h -> h == null || !h.isRunning() || h.canBeReplacedBy(goal)) && goal.canUse()) {
                    for (Goal.Flag flag : goal.getFlags()) {
                        WrappedGoal holder = lockedFlags.put(flag, goal);
                        if (holder != null) { holder.stop(); }
                    }
                    goal.start();
                }
            }
        }
        for (WrappedGoal goal : goals) {
            if (goal.isRunning() && (select || goal.requiresUpdateEveryTick())) { goal.tick(); }
        }
    }

}
