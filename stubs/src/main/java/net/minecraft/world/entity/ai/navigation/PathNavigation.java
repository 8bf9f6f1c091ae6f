// Stand-in for Minecraft: walks a mob along its path.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    @Nullable
    protected Path path;
    protected double speedModifier;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    /** No pathfinding here: every block is reachable in a straight line, so the accuracy is not needed. */
    @Nullable
    public Path createPath(BlockPos pos, int accuracy) { return new Path(pos); }

    public boolean moveTo(double x, double y, double z, double speed) { return moveTo(createPath(BlockPos.containing(x, y, z), 1), speed); }

    public boolean moveTo(Entity entity, double speed) { return moveTo(createPath(entity.blockPosition(), 1), speed); }

    public boolean moveTo(@Nullable Path path, double speed) {
        this.path = path;
        this.speedModifier = speed;
        return path != null;
    }

    public boolean isDone() { return path == null || path.isDone(); }

    public void stop() { path = null; }

    /** Hands the path's block to the move control until the mob is about level with it and near its middle. */
    public void tick() {
        if (isDone()) { return; }
        Vec3 to = new Vec3(path.getTarget().getX() + 0.5, path.getTarget().getY(), path.getTarget().getZ() + 0.5);
        Vec3 offset = to.subtract(mob.position());
        if (offset.horizontalDistance() <= Math.max(mob.getBbWidth() / 2.0, 0.75 - mob.getBbWidth() / 2.0) && Math.abs(offset.y) < 1.0) {
            path.advance();
        } else {
            mob.getMoveControl().setWantedPosition(to.x, to.y, to.z, speedModifier);
        }
    }
}
