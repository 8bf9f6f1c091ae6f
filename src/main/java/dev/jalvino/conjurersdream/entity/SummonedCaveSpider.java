/*
 * A cave spider that is summoned and owned, and can stay angry at a target. Anger time, owner,
 * main owner and attack type are kept in synched entity data, so clients see the same values. The
 * anger target, totem binding and nearby-goal type are plain fields. Base AI goals come from
 * registerGoals when the entity is built. Goals that depend on the main owner or the nearby type
 * are added on the first server tick, so they see values set after construction. Save and load
 * write these values under fixed keys, and the totem and nearby type go through SummonedEntity's
 * static helpers.
 */
package dev.jalvino.conjurersdream.entity;

import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.entity.goal.NearestAttackableTargetNotSelfGoal;
import dev.jalvino.conjurersdream.entity.goal.SpiderAttackGoal;
import dev.jalvino.conjurersdream.entity.goal.StayNearSummonerGoal;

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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.armadillo.Armadillo;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SummonedCaveSpider extends CaveSpider implements NeutralMob, SummonedEntity {    
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(SummonedCaveSpider.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID = SynchedEntityData.defineId(SummonedCaveSpider.class, EntityDataSerializers.OPTIONAL_UUID);
    private static final EntityDataAccessor<Optional<UUID>> DATA_MAIN_OWNER_UUID = SynchedEntityData.defineId(SummonedCaveSpider.class, EntityDataSerializers.OPTIONAL_UUID);
    private static final EntityDataAccessor<String> DATA_ATTACK_TYPE = SynchedEntityData.defineId(SummonedCaveSpider.class, EntityDataSerializers.STRING);
    /**
     * rangeOfSeconds turns seconds into ticks. The bounds 20*50 = 1000 and 20*70 = 1400 seconds
     * therefore become a uniform range of 20000 to 28000 ticks.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(20 * 50, 20 * 70);
    private UUID persistentAngerTarget;
    /**
     * Not saved, so a reloaded spider starts false and installs its tick-time goals again on its
     * first server tick.
     */
    boolean hasAssignedSummonTypeGoal;
    /**
     * Filled lazily with PLAYER by getNearbyType, or set from save data by the SummonedEntity
     * reader.
     */
    private NearbyType nearbyGoalType;

    public SummonedCaveSpider(EntityType<? extends CaveSpider> spider, Level level) {
        super(spider, level);
    }

    /**
     * Looks up the registered entity type, then places the new spider at the given coordinates.
     */
    public SummonedCaveSpider(Level world, double x, double y, double z) {
        this(CDEntities.SUMMONED_CAVE_SPIDER.get(), world);
        this.setPos(x, y, z);
    }

    /**
     * Every accessor needs a default here before it can be read. Attack type starts as HOSTILES
     * and both owner ids start empty.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_REMAINING_ANGER_TIME, 0);
        builder.define(DATA_OWNER_UUID, Optional.empty());
        builder.define(DATA_MAIN_OWNER_UUID, Optional.empty());
        builder.define(DATA_ATTACK_TYPE, AttackType.HOSTILES.toName());
    }

    @Override
    public void tick() {
        // Runs once and only on the server. Goals are added here rather than in registerGoals
        // because, when registerGoals runs, the main owner UUID and nearby type may not be set
        // yet.
        if(!this.hasAssignedSummonTypeGoal && !level().isClientSide){
            this.registerNearbyTypeGoal(this.getNearbyType());
            this.setGoals();
            this.hasAssignedSummonTypeGoal = true;
        }
        super.tick();
    }

    @Override
    protected void registerGoals() {
        // When goals compete, lower numbers win. The armadillo predicate makes the spider avoid
        // only armadillos that are not scared. Both look goals share priority 6.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new AvoidEntityGoal<Armadillo>(this, Armadillo.class, 6.0F, 1.0, 1.2, livingEntity -> {
            return !((Armadillo)livingEntity).isScared();
        }));
        this.goalSelector.addGoal(3, new LeapAtTargetGoal(this, 0.5F));
        this.goalSelector.addGoal(4, new SpiderAttackGoal(this));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        
    }

    @Override
    public void registerNearbyTypeGoal(NearbyType nearbyType) {
        switch(nearbyType){
            case PLAYER:
                // Added at priority 3, level with the leap goal. CAMPFIRE and any other value add
                // no extra goal here.
                this.goalSelector.addGoal(3, new StayNearSummonerGoal(this, 1.0, 10.0f, 2.0f));
                break;
            case CAMPFIRE:
            default:
                break;
            
        }
    }

    @Override
    public void setTarget(@org.jetbrains.annotations.Nullable LivingEntity entity) {
        // Makes the chosen mob target this spider in return, unless it already does, so two summons
        // answer each other once. Non-mob targets such as players are left alone, and null skips
        // this and just clears the target.
        super.setTarget(entity);
        if(entity != null && entity instanceof Mob mob && mob.getTarget() != this) {
            mob.setTarget(this);
        }
    }

    /**
     * Kept in synched data instead of a field, so client and server read the same countdown.
     */
    public int getRemainingPersistentAngerTime() {
        return this.entityData.get(DATA_REMAINING_ANGER_TIME);
    }

    public void setRemainingPersistentAngerTime(int remainingPersistentAngerTime) {
        this.entityData.set(DATA_REMAINING_ANGER_TIME, remainingPersistentAngerTime);
    }

    public UUID getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }

    /**
     * Held only in memory. The save code does not write it, so the anger target is lost when the
     * world is reloaded.
     */
    public void setPersistentAngerTarget(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    public void startPersistentAngerTimer() {
        this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
    }

    /**
     * Unwraps the Optional and returns null when no owner is set. The save code checks for this
     * null before writing.
     */
    public UUID getOwnerUUID() {
        return this.entityData.get(DATA_OWNER_UUID).orElse(null);
    }

    public UUID getMainOwnerUUID(){
        return this.entityData.get(DATA_MAIN_OWNER_UUID).orElse(null);
    }

    @Override
    public AttackType getAttackType() {
        // Maps the stored name back to its enum value. A name that matches none of the three falls
        // back to HOSTILES, the same value defineSynchedData starts with.
        String attackType = this.entityData.get(DATA_ATTACK_TYPE);
        if(attackType.equals(AttackType.EXCEPT_SUMMONER.toName())){
            return AttackType.EXCEPT_SUMMONER;
        }else if(attackType.equals(AttackType.HOSTILES.toName())){
            return AttackType.HOSTILES;
        }else if(attackType.equals(AttackType.NON_PLAYER.toName())){
            return AttackType.NON_PLAYER;
        }
        return AttackType.HOSTILES;
    }

    

    @Override
    public void setGoals() {
        // The main owner UUID is read once, at the moment this goal is built, and may be null if
        // none was set.
        this.targetSelector.addGoal(
            2,
            new NearestAttackableTargetNotSelfGoal<LivingEntity>(
                this, LivingEntity.class, true, this.getMainOwnerUUID()
            )
        );
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compoundTag) {
        super.addAdditionalSaveData(compoundTag);
        compoundTag.putInt("RemainingAngerTime", this.getRemainingPersistentAngerTime());
        // Owner ids are written only when present, so the hasUUID checks on load leave an unowned
        // spider's ids empty.
        if (this.getOwnerUUID() != null) {
            compoundTag.putUUID("OwnerUUID", this.getOwnerUUID());
        }
        if (this.getMainOwnerUUID() != null) {
            compoundTag.putUUID("MainOwnerUUID", this.getMainOwnerUUID());
        }
        // Stores the enum name so getTypeFromName can restore it. The shared helper then adds the
        // totem position and nearby type.
        compoundTag.putString("AttackType", this.getAttackType().toName());
        SummonedEntity.addSaveAdditional(compoundTag, this);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compoundTag) {
        super.readAdditionalSaveData(compoundTag);
        // getInt gives 0 when the key is missing, so old or bare saves load with no remaining
        // anger.
        this.setRemainingPersistentAngerTime(compoundTag.getInt("RemainingAngerTime"));
        if (compoundTag.hasUUID("OwnerUUID")) {
            this.setOwnerUUID(compoundTag.getUUID("OwnerUUID"));
        }
        if (compoundTag.hasUUID("MainOwnerUUID")) {
            this.setDataMainOwnerUuid(compoundTag.getUUID("MainOwnerUUID"));
        }
        // If the key is missing, the HOSTILES default from defineSynchedData stays in place.
        if(compoundTag.contains("AttackType")){
            this.setAttackType(AttackType.getTypeFromName(compoundTag.getString("AttackType")));
        }
        SummonedEntity.readAdditionalSaveData(compoundTag, this);

    }


    @Override
    public void setOwnerUUID(UUID ownerUUID) {
        // ofNullable lets a null id reset the owner to empty instead of storing null.
        this.entityData.set(DATA_OWNER_UUID, Optional.ofNullable(ownerUUID));
    }

    @Override
    public void setAttackType(AttackType attackType) {
        this.entityData.set(DATA_ATTACK_TYPE, attackType.toName());
    }


    @Override
    public Vec3 getSummonedEntityPosition() {
        // The owner-distance helpers in SummonedEntity measure from this point, one block below
        // the eyes, rather than from the feet.
        return this.getEyePosition().add(0, -1, 0);
    }

    @Override
    public NearbyType getNearbyType() {
        // With no saved or assigned value the spider defaults to PLAYER, so on its first server
        // tick it gets StayNearSummonerGoal.
        if(this.nearbyGoalType == null){
            this.nearbyGoalType = NearbyType.PLAYER;
        }
        return this.nearbyGoalType;
    }

    @Override
    public void setNearbyType(NearbyType nearbyType){
        this.nearbyGoalType = nearbyType;
    }

    /**
     * The totem binding lives in plain fields, not synched data. It is saved under TotemPos by the
     * SummonedEntity helpers.
     */
    boolean totemBound = false;
    @Nullable
    BlockPos totemPos;
    @Override
    public LivingEntity getEntity(){
        return this;
    }
    @Override
    public boolean isTotemBound(){
        return this.totemBound;
    }
    @Override
    public BlockPos getTotemPos(){
        return this.totemPos;
    }
    @Override
    public void setTotemPos(BlockPos pos){
        // The bound flag is derived from the position: null unbinds and any other position binds.
        // Through this setter the two fields always agree.
        this.totemPos = pos;
        if(pos == null){
            this.totemBound = false;
        }else{
            this.totemBound = true;
        }
    }

    /**
     * This only affects targeting if it is called before the first server tick, because setGoals
     * passes the id to the target goal just once.
     */
    public void setDataMainOwnerUuid(UUID ownerUUID) {
        this.entityData.set(DATA_MAIN_OWNER_UUID, Optional.ofNullable(ownerUUID));
    }
}
