// Stand-in for Minecraft: turns a mob's head toward what it wants to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    protected float yMaxRotSpeed;
    protected float xMaxRotAngle;
    protected int lookAtCooldown;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;

    public LookControl(Mob mob) { this.mob = mob; }

    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), yMaxRotSpeed, xMaxRotAngle); }

    public void setLookAt(double x, double y, double z) { setLookAt(x, y, z, 10.0F, mob.getMaxHeadXRot()); }

    /** The wish lasts two ticks unless renewed. */
    public void setLookAt(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.xMaxRotAngle = xMaxRotAngle;
        lookAtCooldown = 2;
    }

    /** Turns the head by at most the given speeds toward the wanted spot. */
    public void tick() {
        if (lookAtCooldown <= 0) { return; }
        lookAtCooldown--;
        double dx = wantedX - mob.getX();
        double dz = wantedZ - mob.getZ();
        mob.yHeadRot = rotateTowards(mob.yHeadRot, (float) Math.toDegrees(Math.atan2(-dx, dz)), yMaxRotSpeed);
        mob.setXRot(rotateTowards(mob.getXRot(), (float) -Math.toDegrees(Math.atan2(wantedY - mob.getEyeY(), Math.sqrt(dx * dx + dz * dz))), xMaxRotAngle));
    }

    protected static float rotateTowards(float from, float to, float maxStep) { return from + Math.max(-maxStep, Math.min(maxStep, Mth.wrapDegrees(to - from))); }
}
