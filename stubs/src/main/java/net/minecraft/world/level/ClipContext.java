// Stand-in for Minecraft: a ray to trace through the blocks.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;

    /**
     * The block, fluid and entity arguments are ignored here.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 getFrom() { return from; }

    public Vec3 getTo() { return to; }

    public enum Block {
        COLLIDER, OUTLINE
    }

    public enum Fluid {
        NONE
    }
}
