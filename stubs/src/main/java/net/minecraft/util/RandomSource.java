// Stand-in for Minecraft: the game's random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    double nextGaussian();

    /**
     * Backed by java.util.Random rather than Minecraft's own generator, so its number sequences
     * differ from the game's.
     */
    static RandomSource create() {
        Random random = new Random();
        return new RandomSource() {
            public int nextInt(int bound) { return random.nextInt(bound); }

            public float nextFloat() { return random.nextFloat(); }

            public double nextDouble() { return random.nextDouble(); }

            public double nextGaussian() { return random.nextGaussian(); }
        };
    }

    default int nextIntBetweenInclusive(int min, int max) { return min + nextInt(max - min + 1); }
}
