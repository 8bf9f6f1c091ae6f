/*
 * Makes the vanilla vex a neutral, summoned mob whose anger time, owner, main owner and attack
 * type live in synced entity data, so clients see them and the save methods copy them to and from
 * the tag. registerGoals sets only swimming, melee and looking; targeting waits for setGoals,
 * which hands the main owner's UUID to the target goal. readAdditionalSaveData restores owners and
 * attack type before calling setGoals, so a loaded vex targets with the saved main owner. Totem
 * position and nearby type are plain fields read through the SummonedEntity methods.
 */
package dev.jalvino.conjurersdream.entity;

import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.entity.goal.MobMeleeAttackGoal;
import dev.jalvino.conjurersdream.entity.goal.NearestAttackableTargetNotSelfGoal;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The vex an evoker's summon spell makes. Owned by the evoker, with the evoker's summoner as main
 * owner, it attacks by the evoker's attack type as SummonedCaveSpider does under the king spider.
 */
public class SummonedVex extends Vex implements NeutralMob, SummonedEntity {
    /**
     * Ticks of anger left; 0 by default.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(SummonedVex.class, EntityDataSerializers.INT);
    /**
     * Empty until set; getOwnerUUID turns empty into null, and setOwnerUUID turns null into empty.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID = SynchedEntityData.defineId(SummonedVex.class, EntityDataSerializers.OPTIONAL_UUID);
    private static final EntityDataAccessor<Optional<UUID>> DATA_MAIN_OWNER_UUID = SynchedEntityData.defineId(SummonedVex.class, EntityDataSerializers.OPTIONAL_UUID);
    /**
     * Kept as the AttackType's name, so it is converted on every get and set.
     */
    private static final EntityDataAccessor<String> DATA_ATTACK_TYPE = SynchedEntityData.defineId(SummonedVex.class, EntityDataSerializers.STRING);
    /**
     * rangeOfSeconds counts in ticks, so samples fall between 400 and 780 (20 to 39 seconds).
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(20, 39);
    /**
     * Held only in this field, not in synced data, so clients do not get it.
     */
    private UUID persistentAngerTarget;
    /**
     * Null until set or first read; getNearbyType then fixes it at PLAYER.
     */
    private NearbyType nearbyGoalType;
    /**
     * Null when the vex is bound to no totem; isTotemBound tests just that.
     */
    @Nullable
    BlockPos totemPos;

    /**
     * The constructor the registered entity type uses to create vexes.
     */
    public SummonedVex(EntityType<? extends Vex> vex, Level level) { super(vex, level); }

    /**
     * Calls CDEntities.SUMMONED_VEX.get(), so the entity types must be registered first.
     */
    public SummonedVex(Level world, double x, double y, double z) {
        this(CDEntities.SUMMONED_VEX.get(), world);
        this.setPos(x, y, z);
    }

    public static AttributeSupplier.Builder createAttributes() { return Vex.createAttributes(); }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // Parent keys first; every key defined with defineId above needs a default here before the
        // entity data can read it.
        super.defineSynchedData(builder);
        builder.define(DATA_REMAINING_ANGER_TIME, 0);
        builder.define(DATA_OWNER_UUID, Optional.empty());
        builder.define(DATA_MAIN_OWNER_UUID, Optional.empty());
        builder.define(DATA_ATTACK_TYPE, AttackType.HOSTILES.toName());
    }

    /**
     * Replaces the vex's own goals, so no vanilla player targeting is left. The target goal comes
     * from setGoals once owner and main owner are set: by the evoker's spell, or on load.
     */
    @Override
    protected void registerGoals() {
        // Lower numbers win: swimming (0) comes before attacking (4) and looking at players (8);
        // the melee goal uses the normal range and chases targets it cannot see.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(4, new MobMeleeAttackGoal(this, 1.0, true));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 6.0F));
    }

    @Override
    public void setGoals() {
        // Reads the main owner UUID once, at the call, so it must be set before; each call adds
        // one more target goal.
        this.targetSelector.addGoal(2, new NearestAttackableTargetNotSelfGoal<LivingEntity>(this, LivingEntity.class, true, this.getMainOwnerUUID()));
    }

    // The vex stays with the evoker that made it, so it adds no stay-near goal.
    @Override
    public void registerNearbyTypeGoal(NearbyType nearbyType) {
    }

    @Override
    public int getRemainingPersistentAngerTime() { return this.entityData.get(DATA_REMAINING_ANGER_TIME); }

    @Override
    public void setRemainingPersistentAngerTime(int time) { this.entityData.set(DATA_REMAINING_ANGER_TIME, time); }

    @Override
    public UUID getPersistentAngerTarget() { return this.persistentAngerTarget; }

    @Override
    public void setPersistentAngerTarget(@Nullable UUID uuid) { this.persistentAngerTarget = uuid; }

    @Override
    public void startPersistentAngerTimer() {
        // Draws 400 to 780 ticks from the vex's own random.
        this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
    }

    @Override
    public UUID getOwnerUUID() { return this.entityData.get(DATA_OWNER_UUID).orElse(null); }

    @Override
    public void setOwnerUUID(UUID ownerUUID) { this.entityData.set(DATA_OWNER_UUID, Optional.ofNullable(ownerUUID)); }

    public UUID getMainOwnerUUID() { return this.entityData.get(DATA_MAIN_OWNER_UUID).orElse(null); }

    public void setDataMainOwnerUuid(UUID ownerUUID) {
        this.entityData.set(DATA_MAIN_OWNER_UUID, Optional.ofNullable(ownerUUID));
    }

    @Override
    public AttackType getAttackType() { return AttackType.getTypeFromName(this.entityData.get(DATA_ATTACK_TYPE)); }

    @Override
    public void setAttackType(AttackType attackType) { this.entityData.set(DATA_ATTACK_TYPE, attackType.toName()); }

    @Override
    public void addAdditionalSaveData(CompoundTag compoundTag) {
        super.addAdditionalSaveData(compoundTag);
        // Anger time is always written, even at 0; the UUIDs only when set, so a missing key on
        // load leaves that owner empty.
        compoundTag.putInt("RemainingAngerTime", this.getRemainingPersistentAngerTime());
        if (this.getOwnerUUID() != null) { compoundTag.putUUID("OwnerUUID", this.getOwnerUUID()); }
        if (this.getMainOwnerUUID() != null) { compoundTag.putUUID("MainOwnerUUID", this.getMainOwnerUUID()); }
        compoundTag.putString("AttackType", this.getAttackType().toName());
        // The interface's shared data is added after the vex's own keys.
        SummonedEntity.addSaveAdditional(compoundTag, this);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compoundTag) {
        super.readAdditionalSaveData(compoundTag);
        this.setRemainingPersistentAngerTime(compoundTag.getInt("RemainingAngerTime"));
        if (compoundTag.hasUUID("OwnerUUID")) { this.setOwnerUUID(compoundTag.getUUID("OwnerUUID")); }
        if (compoundTag.hasUUID("MainOwnerUUID")) { this.setDataMainOwnerUuid(compoundTag.getUUID("MainOwnerUUID")); }
        // Without the key the attack type stays HOSTILES, or whatever was set before.
        if (compoundTag.contains("AttackType")) {
            this.setAttackType(AttackType.getTypeFromName(compoundTag.getString("AttackType")));
        }
        // Runs before setGoals, so all it restores is in place when the target goal is made.
        SummonedEntity.readAdditionalSaveData(compoundTag, this);
        // A loaded vex has no spell to give it its target goal, so it gets it once its main owner is read.
        this.setGoals();
    }

    @Override
    public Vec3 getSummonedEntityPosition() { return this.getEyePosition().add(0, -1, 0); }

    @Override
    public LivingEntity getEntity() { return this; }

    @Override
    public NearbyType getNearbyType() {
        if (this.nearbyGoalType == null) { this.nearbyGoalType = NearbyType.PLAYER; }
        return this.nearbyGoalType;
    }

    @Override
    public void setNearbyType(NearbyType nearbyType) { this.nearbyGoalType = nearbyType; }

    @Override
    public boolean isTotemBound() { return this.totemPos != null; }

    @Override
    public BlockPos getTotemPos() { return this.totemPos; }

    @Override
    public void setTotemPos(BlockPos pos) { this.totemPos = pos; }
}
