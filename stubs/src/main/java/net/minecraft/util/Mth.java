// Stand-in for Minecraft: math helpers.
package net.minecraft.util;

public class Mth {
    /**
     * Exact Math.sin; the game reads a 65536-entry table.
     */
    public static float sin(float value) { return (float) Math.sin(value); }

    public static float cos(float value) { return (float) Math.cos(value); }

    public static double atan2(double y, double x) { return Math.atan2(y, x); }

    public static int floor(double value) { return (int) Math.floor(value); }

    public static float wrapDegrees(float degrees) {
        float d = degrees % 360.0F;
        return d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d;
    }

}
