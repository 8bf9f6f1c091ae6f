// Stand-in for Minecraft: walks a mob through a village at night.
package net.minecraft.world.entity.ai.goal;

import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.PathfinderMob;

public class MoveThroughVillageGoal extends Goal {
    public MoveThroughVillageGoal(PathfinderMob mob, double speedModifier, boolean onlyAtNight, int distanceToPoi, BooleanSupplier canDealWithDoors) {}

    /** The stand-in world has no villages to walk through. */
    @Override
    public boolean canUse() { return false; }
}
