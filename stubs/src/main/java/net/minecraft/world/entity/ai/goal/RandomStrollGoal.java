// Stand-in for Minecraft: now and then walks to a random spot nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    /** About once in 120 game ticks, sets out for a spot up to 10 blocks away on its level. */
    @Override
    public boolean canUse() {
        return !mob.isVehicle() && mob.getRandom().nextInt(reducedTickDelay(120)) == 0 && mob.getNavigation()
                .moveTo(mob.getX() + mob.getRandom().nextInt(21) - 10, mob.getY(), mob.getZ() + mob.getRandom().nextInt(21) - 10, speedModifier);
    }

    @Override
    public boolean canContinueToUse() { return !mob.getNavigation().isDone() && !mob.isVehicle(); }

    @Override
    public void stop() { mob.getNavigation().stop(); }
}
