// Stand-in for Minecraft: a lightning bolt.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        super.tick();
        if (tickCount == 1 && !level().isClientSide) {
            // Unlike Minecraft, no fire is set and only living entities are hit, with no
            // thunderHit callback.
            level().getEntitiesOfClass(LivingEntity.class, new AABB(getX(), getY(), getZ(), getX(), getY() + 6, getZ()).inflate(3), LivingEntity::isAlive)
                    .forEach(e -> e.hurt(damageSources().lightningBolt(), 5.0F));
        }
        if (tickCount >= 3) { discard(); }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {}

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {}
}
