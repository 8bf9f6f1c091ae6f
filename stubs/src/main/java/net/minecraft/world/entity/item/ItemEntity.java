// Stand-in for Minecraft: an item stack lying in the world.
package net.minecraft.world.entity.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;
    @Nullable
    private UUID target;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }

    public void setPickUpDelay(int pickupDelay) { this.pickupDelay = pickupDelay; }

    public void setNoPickUpDelay() { pickupDelay = 0; }

    public boolean hasPickUpDelay() { return pickupDelay > 0; }

    /** Only this player may pick the item up. */
    public void setTarget(@Nullable UUID target) { this.target = target; }

    @Nullable
    public UUID getTarget() { return target; }

    /**
     * Unlike Minecraft, the item here never despawns and never merges with nearby stacks.
     */
    @Override
    public void tick() {
        super.tick();
        if (pickupDelay > 0) { pickupDelay--; }
        if (!onGround()) { setDeltaMovement(getDeltaMovement().add(0, -0.04, 0)); }
        move(getDeltaMovement());
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(motion.x * 0.98, motion.y * 0.98, motion.z * 0.98);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    /**
     * Loads and saves nothing in this stub, while Minecraft's item entity stores its stack and
     * pickup delay.
     */
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
