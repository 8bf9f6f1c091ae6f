// Stand-in for Minecraft: one behaviour of a mob.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean canUse();

    public boolean canContinueToUse() { return canUse(); }

    public void start() {}

    public void stop() {}

    /** Goals that say no are ticked every other game tick, like the selection itself. */
    public boolean requiresUpdateEveryTick() { return false; }

    public void tick() {}

    public void setFlags(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Flag> getFlags() { return flags; }

    protected int adjustedTickDelay(int ticks) { return requiresUpdateEveryTick() ? ticks : reducedTickDelay(ticks); }

    /** Game ticks to selector ticks: the selector runs a goal every second game tick. */
    protected static int reducedTickDelay(int ticks) { return (ticks + 1) / 2; }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
