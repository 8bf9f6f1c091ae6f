// Stand-in for Minecraft: a block's shape.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB box;

    VoxelShape(AABB box) { this.box = box; }

    public boolean isEmpty() { return box == null; }

    /**
     * Null for an empty shape here; Minecraft throws.
     */
    public AABB bounds() { return box; }

    public double max(Direction.Axis axis) {
        return box == null ? Double.NEGATIVE_INFINITY : axis.choose(box.maxX, box.maxY, box.maxZ);
    }
}
