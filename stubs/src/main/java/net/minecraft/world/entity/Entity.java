// Stand-in for Minecraft: anything that lives in a level.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.scores.PlayerTeam;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public float yRotO;
    public float xRotO;
    public int tickCount;
    public float fallDistance;
    private boolean onGround;
    private boolean shiftKeyDown;
    private RemovalReason removalReason;
    private Component customName;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public UUID getUUID() { return uuid; }

    public String getStringUUID() { return uuid.toString(); }

    public String getScoreboardName() { return getStringUUID(); }

    public RandomSource getRandom() { return random; }

    public Entity self() { return this; }

    // Position, rotation and motion

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public double getY(double heightFraction) { return getY() + getBbHeight() * heightFraction; }

    public Vec3 position() { return position; }

    /**
     * The partial tick is ignored here, so no interpolation happens; Minecraft blends old and
     * current positions.
     */
    public Vec3 getPosition(float partialTicks) { return position; }

    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setRot(yRot, xRot);
    }

    public void moveTo(BlockPos pos, float yRot, float xRot) {
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot);
    }

    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }

    public float getBbWidth() { return type.getWidth(); }

    public float getBbHeight() { return type.getHeight(); }

    public AABB getBoundingBox() {
        double half = getBbWidth() / 2;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + getBbHeight(), getZ() + half);
    }

    public float getEyeHeight() { return getBbHeight() * 0.85F; }

    public double getEyeY() { return getY() + getEyeHeight(); }

    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }

    public Vec3 getEyePosition(float partialTicks) { return getEyePosition(); }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    protected void setRot(float yRot, float xRot) {
        setYRot(yRot % 360.0F);
        setXRot(xRot % 360.0F);
    }

    public Vec3 getViewVector(float partialTicks) { return Vec3.directionFromRotation(getXRot(), getYRot()); }

    public Vec3 getLookAngle() { return getViewVector(1.0F); }

    public float getYHeadRot() { return yRot; }

    public void setYHeadRot(float yHeadRot) {
    }

    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? getEyePosition() : position();
        Vec3 d = target.subtract(from);
        setXRot((float) -Math.toDegrees(Math.atan2(d.y, d.horizontalDistance())));
        setYRot((float) Math.toDegrees(Math.atan2(d.z, d.x)) - 90.0F);
        setYHeadRot(getYRot());
        xRotO = getXRot();
        yRotO = getYRot();
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }

    public boolean onGround() { return onGround; }

    /** Moves by the offset and stands on the top of the block beneath, if it reaches it (the only collision here). */
    public void move(Vec3 offset) {
        Vec3 to = position.add(offset);
        BlockPos below = BlockPos.containing(to.x, to.y - 1.0E-4, to.z);
        BlockState state = level.getBlockState(below);
        VoxelShape shape = state.getCollisionShape(level, below);
        double top = shape.isEmpty() ? Double.NEGATIVE_INFINITY : below.getY() + shape.max(Direction.Axis.Y);
        boolean landed = offset.y <= 0 && to.y <= top && getY() >= top - 1.0;
        setPos(to.x, landed ? top : to.y, to.z);
        checkFallDamage(landed ? 0 : offset.y, landed, state, below);
        onGround = landed;
        if (landed) { deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z); }
    }

    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (fallDistance > 0) { causeFallDamage(fallDistance, 1.0F, damageSources().fall()); }
            fallDistance = 0;
        } else if (y < 0) {
            fallDistance -= (float) y;
        }
    }

    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) { return false; }

    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(new Vec3(x, y, z)); }

    public double distanceToSqr(Vec3 vec) { return position.distanceToSqr(vec); }

    public double distanceToSqr(Entity entity) { return distanceToSqr(entity.position()); }

    public float distanceTo(Entity entity) { return (float) Math.sqrt(distanceToSqr(entity)); }

    public void tick() { baseTick(); }

    /**
     * Only saves the previous rotation and counts the tick; Minecraft's base tick also handles
     * fire, fluids and portals.
     */
    public void baseTick() {
        xRotO = getXRot();
        yRotO = getYRot();
        tickCount++;
    }

    // Life and removal

    public boolean isAlive() { return !isRemoved(); }

    public boolean isRemoved() { return removalReason != null; }

    public void remove(RemovalReason reason) {
        removalReason = reason;
        ejectPassengers();
        stopRiding();
    }

    public void discard() { remove(RemovalReason.DISCARDED); }

    public boolean hurt(DamageSource source, float amount) { return false; }

    /**
     * A new DamageSources is built on each call; Minecraft hands out the level's shared one.
     */
    public DamageSources damageSources() { return new DamageSources(); }

    /**
     * Empty here; Minecraft sets the entity's hurt-marked flag so that its motion gets sent to
     * clients.
     */
    public void markHurt() {
    }

    public boolean fireImmune() { return false; }

    public boolean ignoreExplosion(Explosion explosion) { return false; }

    public boolean isSpectator() { return false; }

    /**
     * Always false here; Minecraft reads the synced invisible flag.
     */
    public boolean isInvisible() { return false; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    /**
     * Follows the shift key here; Minecraft checks for the crouching pose.
     */
    public boolean isCrouching() { return shiftKeyDown; }

    @Nullable
    public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide) { return null; }
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        item.setPickUpDelay(10);
        level.addFreshEntity(item);
        return item;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Always uses HOSTILE and ignores silence; Minecraft uses the entity's own sound source
        // and skips silent entities.
        level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.HOSTILE, volume, pitch);
    }

    // Names and teams

    public Component getName() {
        return customName != null ? customName : Component.translatable("entity." + EntityType.getKey(type).toString().replace(':', '.'));
    }

    public Component getDisplayName() { return getName(); }

    public void setCustomName(@Nullable Component name) { customName = name; }

    public boolean hasCustomName() { return customName != null; }

    /**
     * Always false here, so shouldShowName is always false; Minecraft reads a synced flag.
     */
    public boolean isCustomNameVisible() { return false; }

    public boolean shouldShowName() { return isCustomNameVisible() && hasCustomName(); }

    @Nullable
    public PlayerTeam getTeam() { return level.getScoreboard().getPlayersTeam(getScoreboardName()); }

    // Interaction

    public InteractionResult interactAt(Player player, Vec3 vec, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    // Riding

    public boolean startRiding(Entity vehicle) {
        // A passenger cannot switch vehicles here; Minecraft dismounts it first and also asks the
        // vehicle whether it takes passengers.
        if (vehicle == this || this.vehicle != null) { return false; }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void ejectPassengers() { List.copyOf(passengers).forEach(Entity::stopRiding); }

    public List<Entity> getPassengers() { return List.copyOf(passengers); }

    @Nullable
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.getFirst(); }

    @Nullable
    public Entity getVehicle() { return vehicle; }

    public boolean isPassenger() { return vehicle != null; }

    public boolean isVehicle() { return !passengers.isEmpty(); }

    @Nullable
    public LivingEntity getControllingPassenger() { return null; }

    /** A riding player drives from their client, else the server does. */
    public boolean isControlledByLocalInstance() { return !(getControllingPassenger() instanceof Player) && !level().isClientSide; }

    public void rideTick() {
        setDeltaMovement(Vec3.ZERO);
        tick();
        // Puts the rider at the vehicle's full height; Minecraft places it at the vehicle's
        // passenger attachment point.
        if (vehicle != null) { setPos(vehicle.getX(), vehicle.getY() + vehicle.getBbHeight(), vehicle.getZ()); }
    }

    // Saving

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // These separate keys do not match Minecraft's save format, which writes Pos and Rotation
        // as lists.
        tag.putDouble("X", getX());
        tag.putDouble("Y", getY());
        tag.putDouble("Z", getZ());
        tag.putFloat("YRot", getYRot());
        tag.putFloat("XRot", getXRot());
        tag.putUUID("UUID", uuid);
        // Saved as plain text and read back as a literal; Minecraft stores the name as a JSON
        // component.
        if (customName != null) { tag.putString("CustomName", customName.getString()); }
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        setRot(tag.getFloat("YRot"), tag.getFloat("XRot"));
        if (tag.hasUUID("UUID")) { uuid = tag.getUUID("UUID"); }
        if (tag.contains("CustomName")) { customName = Component.literal(tag.getString("CustomName")); }
        readAdditionalSaveData(tag);
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION
    }
}
