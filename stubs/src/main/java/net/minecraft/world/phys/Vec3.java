// Stand-in for Minecraft: a position or direction.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vec3 atCenterOf(Vec3i pos) { return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5); }

    /** Degrees, as entities hold them: yaw 0 faces +z, pitch up is negative. */
    public static Vec3 directionFromRotation(float xRot, float yRot) {
        // Plain double trigonometry; the game's Vec3 uses Mth's float sine table, so the last
        // digits can differ.
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double x() { return x; }

    public double y() { return y; }

    public double z() { return z; }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

    public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }

    public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }

    public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }

    public double dot(Vec3 v) { return x * v.x + y * v.y + z * v.z; }

    public double lengthSqr() { return dot(this); }

    public double length() { return Math.sqrt(lengthSqr()); }

    public double horizontalDistance() { return Math.sqrt(x * x + z * z); }

    public Vec3 normalize() {
        double length = length();
        return length < 1.0E-4 ? ZERO : scale(1 / length);
    }

    public double distanceToSqr(Vec3 v) { return subtract(v).lengthSqr(); }

    public double distanceTo(Vec3 v) { return Math.sqrt(distanceToSqr(v)); }

    public Vec3 lerp(Vec3 to, double delta) { return add(to.subtract(this).scale(delta)); }

    /**
     * Parts are compared with ==, so 0.0 equals -0.0 and NaN never matches, unlike the game's
     * Double.compare.
     */
    @Override
    public boolean equals(Object o) { return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z; }

    @Override
    public int hashCode() { return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z); }

    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
