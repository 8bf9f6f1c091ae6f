// Stand-in for Minecraft: a path to one block.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Path {
    private final BlockPos target;
    private boolean done;

    public Path(BlockPos target) { this.target = target; }

    public BlockPos getTarget() { return target; }

    public boolean isDone() { return done; }

    public void advance() { done = true; }
}
