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
            AABB near = new AABB(getX() - 3, getY() - 3, getZ() - 3, getX() + 3, getY() + 9, getZ() + 3);
            for (LivingEntity target : level().getEntitiesOfClass(LivingEntity.class, near, LivingEntity::isAlive)) {
                target.hurt(damageSources().lightningBolt(), 5.0F);
            }
        }
        if (tickCount >= 3) { discard(); }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
