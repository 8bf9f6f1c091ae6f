// Stand-in for Minecraft: turns a mob's wish to go somewhere into its motion.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX;
    protected double wantedZ;
    protected double speedModifier;
    private boolean hasWanted;

    public MoveControl(Mob mob) { this.mob = mob; }

    /** Holds for one tick; whoever wants the mob to keep going sets it again. */
    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x;
        wantedZ = z;
        speedModifier = speed;
        hasWanted = true;
    }

    /** Walks straight at the wanted spot at speed modifier times MOVEMENT_SPEED blocks a tick, facing that way. */
    public void tick() {
        if (!hasWanted) { return; }
        hasWanted = false;
        Vec3 offset = new Vec3(wantedX - mob.getX(), 0, wantedZ - mob.getZ());
        double distance = offset.horizontalDistance();
        if (distance < 1.0E-4) { return; }
        Vec3 step = offset.scale(Math.min(distance, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)) / distance);
        mob.setDeltaMovement(step.x, mob.getDeltaMovement().y, step.z);
        float yaw = (float) Math.toDegrees(Math.atan2(-offset.x, offset.z));
        mob.setYRot(yaw);
        mob.yBodyRot = yaw;
    }
}
