// Stand-in for Minecraft: keeps a mob swimming up in water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}

    /** The stand-in world has no fluids, so there is never anything to float in. */
    @Override
    public boolean canUse() { return false; }
}
