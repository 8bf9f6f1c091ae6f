// Stand-in for Minecraft: kinds of ground a path crosses.
package net.minecraft.world.level.pathfinder;

public enum PathType {
    WATER(8.0F);

    private final float malus;

    PathType(float malus) { this.malus = malus; }

    public float getMalus() { return malus; }
}
