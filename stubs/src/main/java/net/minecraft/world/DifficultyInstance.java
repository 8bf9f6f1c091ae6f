// Stand-in for Minecraft: the difficulty at a place.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    public DifficultyInstance(Difficulty base) { this.base = base; }

    public Difficulty getDifficulty() { return base; }
}
