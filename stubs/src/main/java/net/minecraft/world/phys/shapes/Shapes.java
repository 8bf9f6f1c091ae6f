// Stand-in for Minecraft: common shapes.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(null);
    private static final VoxelShape BLOCK = box(0, 0, 0, 1, 1, 1);

    public static VoxelShape empty() { return EMPTY; }

    public static VoxelShape block() { return BLOCK; }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Reorders swapped corners; Minecraft throws when a min exceeds its max.
        return new VoxelShape(new AABB(x1, y1, z1, x2, y2, z2));
    }
}
