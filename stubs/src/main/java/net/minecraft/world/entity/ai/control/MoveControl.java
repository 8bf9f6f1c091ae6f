// Stand-in for Minecraft: turns a mob's wish to go somewhere into its.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speedModifier;
    protected Operation operation = Operation.WAIT;

    public MoveControl(Mob mob) { this.mob = mob; }

    /** Holds for one tick; whoever wants the mob to keep going sets it again. */
    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        speedModifier = speed;
        operation = Operation.MOVE_TO;
    }

    /**
     * Walks straight at the wanted spot: the horizontal motion becomes speed modifier times
     * MOVEMENT_SPEED blocks per tick (less when closer), and the mob faces the way it goes.
     */
    public void tick() {
        if (operation != Operation.MOVE_TO) { return; }
        operation = Operation.WAIT;
        Vec3 offset = new Vec3(wantedX - mob.getX(), 0, wantedZ - mob.getZ());
        double distance = offset.horizontalDistance();
        if (distance < 1.0E-4) { return; }
        double speed = Math.min(distance, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        Vec3 step = offset.scale(speed / distance);
        mob.setDeltaMovement(step.x, mob.getDeltaMovement().y, step.z);
        float yaw = (float) Math.toDegrees(Math.atan2(-offset.x, offset.z));
        mob.setYRot(yaw);
        mob.yBodyRot = yaw;
    }

    public enum Operation {
        WAIT, MOVE_TO
    }
}
