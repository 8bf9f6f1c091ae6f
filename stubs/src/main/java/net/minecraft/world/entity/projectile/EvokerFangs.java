// Stand-in for Minecraft: evoker fangs.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EvokerFangs extends Entity {
    private int warmupDelayTicks;
    private LivingEntity owner;

    public EvokerFangs(EntityType<? extends EvokerFangs> type, Level level) { super(type, level); }

    public EvokerFangs(Level level, double x, double y, double z, float yRot, int warmupDelay, LivingEntity owner) {
        this(EntityType.EVOKER_FANGS, level);
        this.warmupDelayTicks = warmupDelay;
        this.owner = owner;
        setYRot((float) Math.toDegrees(yRot));
        setPos(x, y, z);
    }

    @Override
    public void tick() {
        super.tick();
        if (--warmupDelayTicks < 0) {
            // Unlike Minecraft, the owner's allies are bitten too, and the fangs vanish at once
            // instead of lingering for their closing animation.
            level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(0.2, 0, 0.2), e -> e != owner && e.isAlive())
                    .forEach(e -> e.hurt(owner == null ? damageSources().magic() : damageSources().indirectMagic(this, owner), 6.0F));
            discard();
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {}

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {}
}
