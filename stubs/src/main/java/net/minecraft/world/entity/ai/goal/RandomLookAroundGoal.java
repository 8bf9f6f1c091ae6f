// Stand-in for Minecraft: now and then looks about in a random direction.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() { return mob.getRandom().nextFloat() < 0.02F; }

    /**
     * Looks once, not for Minecraft's 20 to 39 ticks.
     */
    @Override
    public void start() {
        double angle = Math.PI * 2 * mob.getRandom().nextDouble();
        mob.getLookControl().setLookAt(mob.getX() + Math.cos(angle), mob.getEyeY(), mob.getZ() + Math.sin(angle));
    }
}
