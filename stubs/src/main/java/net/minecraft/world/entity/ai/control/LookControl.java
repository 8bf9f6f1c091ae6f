// Stand-in for Minecraft: turns a mob's head toward what it wants to look.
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

    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), yMaxRotSpeed, xMaxRotAngle);
    }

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

    /**
     * Turns the head by at most the given speeds toward the wanted spot, or back in line with the
     * body when there is none; the head never turns further than getMaxHeadYRot from the body.
     */
    public void tick() {
        if (lookAtCooldown > 0) {
            lookAtCooldown--;
            double dx = wantedX - mob.getX();
            double dy = wantedY - mob.getEyeY();
            double dz = wantedZ - mob.getZ();
            float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
            float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
            mob.yHeadRot = rotateTowards(mob.yHeadRot, yaw, yMaxRotSpeed);
            mob.setXRot(rotateTowards(mob.getXRot(), pitch, xMaxRotAngle));
        } else {
            mob.setXRot(rotateTowards(mob.getXRot(), 0.0F, 10.0F));
            mob.yHeadRot = rotateTowards(mob.yHeadRot, mob.yBodyRot, 10.0F);
        }
        float turn = Mth.wrapDegrees(mob.yHeadRot - mob.yBodyRot);
        float max = mob.getMaxHeadYRot();
        if (Math.abs(turn) > max) { mob.yHeadRot = mob.yBodyRot + Math.signum(turn) * max; }
    }

    protected static float rotateTowards(float from, float to, float maxStep) {
        float change = Mth.wrapDegrees(to - from);
        return from + Math.max(-maxStep, Math.min(maxStep, change));
    }
}
