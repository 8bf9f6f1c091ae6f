// Stand-in for Minecraft: the vex.
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Vex extends Monster {
    private Mob owner;
    private BlockPos boundOrigin;
    private boolean hasLimitedLife;
    private int limitedLifeTicks;

    public Vex(EntityType<? extends Vex> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 14.0).add(Attributes.ATTACK_DAMAGE, 4.0);
    }

    @Override
    public void tick() {
        super.tick();
        // Dies at once here; Minecraft's vex instead takes 1 starvation damage every 20 ticks once
        // its life runs out.
        if (hasLimitedLife && --limitedLifeTicks <= 0) { kill(); }
    }

    /** Flies: moves by its motion with no gravity and through blocks, slowing in the air. */
    @Override
    public void travel(Vec3 travelVector) {
        Vec3 motion = getDeltaMovement();
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        setDeltaMovement(motion.scale(0.9));
    }

    @Nullable
    public Mob getOwner() { return owner; }

    public void setOwner(Mob owner) { this.owner = owner; }

    public void setBoundOrigin(@Nullable BlockPos boundOrigin) { this.boundOrigin = boundOrigin; }

    public void setLimitedLife(int ticks) {
        hasLimitedLife = true;
        limitedLifeTicks = ticks;
    }
}
