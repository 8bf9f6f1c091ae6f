// Stand-in for Minecraft: a shot thing with an owner.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    @Nullable
    public Entity getOwner() { return owner; }

    public void setOwner(@Nullable Entity owner) { this.owner = owner; }

    /** Sets the motion along the direction at the velocity, scattered by the inaccuracy. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0075 * inaccuracy;
        setDeltaMovement(new Vec3(x, y, z).normalize().add(random.nextGaussian() * spread, random.nextGaussian() * spread, random.nextGaussian() * spread).scale(velocity));
    }

    /** Moves in steps of at most a quarter block so nothing is passed over; gone after a minute. */
    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.25));
        for (int i = 0; i < steps; i++) {
            Vec3 from = position();
            setPos(getX() + motion.x / steps, getY() + motion.y / steps, getZ() + motion.z / steps);
            // The first living thing it has just entered (boxes grown by 0.3).
            LivingEntity hit = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(0.3), e -> e != owner && e.isAlive()
                    && !e.getBoundingBox().inflate(0.3).contains(from) && e.getBoundingBox().inflate(0.3).contains(position())).stream().findFirst().orElse(null);
            BlockPos pos = blockPosition();
            VoxelShape shape = level().getBlockState(pos).getCollisionShape(level(), pos);
            if (hit != null) { hitTarget(hit); }
            if (hit != null || !shape.isEmpty() && shape.bounds().move(pos.getX(), pos.getY(), pos.getZ()).contains(position())) {
                discard();
                return;
            }
        }
        setDeltaMovement(nextMotion(motion));
        if (tickCount > 1200) { discard(); }
    }

    protected abstract void hitTarget(LivingEntity target);

    /** The motion for the next tick: gravity, drag or push. */
    protected abstract Vec3 nextMotion(Vec3 motion);

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {}

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {}
}
