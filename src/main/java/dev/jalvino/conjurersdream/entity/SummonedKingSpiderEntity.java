/*
 * A summoned spider with permanent strength that poisons what it hits and answers attacks from
 * anyone but its owner by spawning three summoned cave spiders. Synced entity data holds the anger
 * countdown, the owner UUID and the attack type as a name string, and all three are saved to and
 * read back from NBT. On the first server tick it installs a stay-near goal, for either its
 * summoner or a campfire totem, plus a target goal. That target goal is rebuilt whenever the
 * attack type is set, and each tick the current target is dropped if that goal's conditions no
 * longer accept it.
 */
package dev.jalvino.conjurersdream.entity;

import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.entity.goal.NearestAttackableTargetNotSelfGoal;
import dev.jalvino.conjurersdream.entity.goal.SpiderAttackGoal;
import dev.jalvino.conjurersdream.entity.goal.StayNearCampfireGoal;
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.armadillo.Armadillo;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SummonedKingSpiderEntity extends Spider implements NeutralMob, SummonedEntity {

  /**
   * Anger countdown in ticks, and it works as a retaliation cooldown: hurt only spawns cave
   * spiders while this value is zero or below.
   */
  private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME =
      SynchedEntityData.defineId(SummonedKingSpiderEntity.class, EntityDataSerializers.INT);
  private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID =
      SynchedEntityData.defineId(SummonedKingSpiderEntity.class, EntityDataSerializers.OPTIONAL_UUID);
  /**
   * Attack type is stored as its name string; getAttackType maps the string back and falls back to
   * HOSTILES for an unknown name.
   */
  private static final EntityDataAccessor<String> DATA_ATTACK_TYPE =
      SynchedEntityData.defineId(SummonedKingSpiderEntity.class, EntityDataSerializers.STRING);
  /**
   * rangeOfSeconds multiplies by 20 ticks per second, so the arguments 1000 and 1400 seconds give
   * a sample from 20000 to 28000 ticks.
   */
  private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(20 * 50, 20 * 70);
  private UUID persistentAngerTarget;
  /**
   * Not saved, so a reloaded spider installs its stay-near and target goals again on its first
   * tick.
   */
  boolean hasAssignedSummonTypeGoal = false;
  private NearbyType nearbyGoalType;

  public SummonedKingSpiderEntity(EntityType<? extends Spider> entityType, Level level) {
    super(entityType, level);
    // Strength with amplifier 2 and an effectively endless duration; both false flags mean it is
    // neither ambient nor shows particles.
    addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, Integer.MAX_VALUE, 2, false, false));
  }
  public SummonedKingSpiderEntity(Level world, double pX, int pY, double pZ) {
    this(CDEntities.SUMMONED_SPIDER.get(), world);
    this.setPos(pX, pY, pZ);
  }

  @Override
  public void tick() {
    // Rechecks the target against the current target goal's conditions, so a target that stops
    // qualifying is dropped, for example after the attack type changes.
    if(!level().isClientSide && getTarget() != null && this.goal != null) {
      if(!this.goal.getTargetingConditions().test(this, this.getTarget())) {
        this.setTarget(null);
      }
    }

    // Deferred to the first server tick rather than the constructor, so a nearby type and totem
    // position set after construction or read from save are used.
    if(!hasAssignedSummonTypeGoal && !level().isClientSide) {
      this.registerNearbyTypeGoal(getNearbyType());
      this.setGoals();
      hasAssignedSummonTypeGoal = true;

    }
    // Runs every tick and is never clamped, so the value keeps falling below zero; hurt treats any
    // value of zero or less as ready.
    this.setRemainingPersistentAngerTime(getRemainingPersistentAngerTime() - 1);

    super.tick();
  }

   @Override
   public boolean doHurtTarget(Entity target) {
    ((LivingEntity) target).addEffect(new MobEffectInstance(MobEffects.POISON, 20 *5, 2), this	);
    return super.doHurtTarget(target);
  }

  @Override
   public void handleDamageEvent(DamageSource damageSource) {
    super.handleDamageEvent(damageSource);
  }

  @Override
   public boolean hurt(DamageSource source, float amount) {
    if(!level().isClientSide){
       // When hurt by anyone but its owner, spawn three cave spiders, then wait out the anger timer
       if(source.getEntity() != null && !source.getEntity().getUUID().equals(getOwnerUUID()) && getRemainingPersistentAngerTime() <= 0){
         for (int i = 0; i < 3; i++) {
           SummonedCaveSpider spider = new SummonedCaveSpider(level(), getX(), getY(), getZ());
           spider.setAttackType(getAttackType());
           // Each cave spider's owner is this spider, while its main owner is this spider's
           // summoner; its goals are set only after its attack type is copied.
           spider.setOwnerUUID(getUUID());
           spider.setDataMainOwnerUuid(getOwnerUUID());
           spider.setGoals();
           level().addFreshEntity(spider);
         }
         // Starting the timer blocks further spawns from hits until the countdown reaches zero
         // again.
         this.startPersistentAngerTimer();
       }
    }
    // Damage is applied whether or not spiders were spawned.
    return super.hurt(source, amount);
  }


   @Override
   protected void defineSynchedData(SynchedEntityData.Builder builder) {
    super.defineSynchedData(builder);
    builder.define(DATA_REMAINING_ANGER_TIME, 0);
    builder.define(DATA_OWNER_UUID, Optional.empty());
    builder.define(DATA_ATTACK_TYPE, AttackType.HOSTILES.toName());
  }

  @Override
   protected void registerGoals()
  {
    this.goalSelector.addGoal(1, new FloatGoal(this));
    // Only armadillos that are not scared are avoided.
    this.goalSelector.addGoal(2, new AvoidEntityGoal(this, Armadillo.class, 6.0F, 1.0D, 1.2D, (entity) -> {
      return !((Armadillo)entity).isScared();
    }));
    this.goalSelector.addGoal(3, new LeapAtTargetGoal(this, 0.5F));
    this.goalSelector.addGoal(4, new SpiderAttackGoal(this));
    this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
    this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
    this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
  }

  @Override
  public void registerNearbyTypeGoal(SummonedEntity.NearbyType nearbyType) {
    switch (nearbyType) {
      case PLAYER -> {
        // Added at priority 5, the same priority as the random stroll.
        this.goalSelector.addGoal(5, new StayNearSummonerGoal(this, 1.0D, 10, 2));
      }
      case CAMPFIRE -> {
        // The totem position is read once, when the goal is installed; a later setTotemPos does
        // not update this goal.
        this.goalSelector.addGoal(5, new StayNearCampfireGoal(this, this.getTotemPos()));
      }
    }
  }


  public int getRemainingPersistentAngerTime() {
    return this.entityData.get(DATA_REMAINING_ANGER_TIME);
  }

  public void setRemainingPersistentAngerTime(int pTime) {
    this.entityData.set(DATA_REMAINING_ANGER_TIME, pTime);
  }

  public UUID getPersistentAngerTarget() {
    return this.persistentAngerTarget;
  }

  public void setPersistentAngerTarget(@Nullable UUID pTarget) {
    this.persistentAngerTarget = pTarget;
  }

  public void startPersistentAngerTimer() {
    this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
  }

  public UUID getOwnerUUID() {
    return this.entityData.get(DATA_OWNER_UUID).orElse(null);
  }

  public AttackType getAttackType() {
    var type = this.entityData.get(DATA_ATTACK_TYPE);
    // Compares the stored string against each known name in turn.
    if(type.equals(AttackType.EXCEPT_SUMMONER.toName())) {
      return AttackType.EXCEPT_SUMMONER;
    } else if(type.equals(AttackType.HOSTILES.toName())) {
      return AttackType.HOSTILES;
    } else if(type.equals(AttackType.NON_PLAYER.toName())) {
      return AttackType.NON_PLAYER;
    }
    return AttackType.HOSTILES;
  }

  public void setAttackType(AttackType type) {
    this.entityData.set(DATA_ATTACK_TYPE, type.toName());
    // Each call replaces the target goal, and this includes the call made while reading saved
    // data.
    setGoals();
  }


  @Override
   public void addAdditionalSaveData(CompoundTag pCompound) {
    super.addAdditionalSaveData(pCompound);
    pCompound.putInt("RemainingAngerTime", this.getRemainingPersistentAngerTime());
    // The owner key is written only when an owner exists, and reading checks for that key.
    if(this.getOwnerUUID() != null) {
      pCompound.putUUID("OwnerUUID", this.getOwnerUUID());
    }
    pCompound.putString("AttackType", this.getAttackType().toName());

    // The shared SummonedEntity helpers save and restore the summon-specific state.
    SummonedEntity.addSaveAdditional(pCompound, this);
  }

  @Override
   public void readAdditionalSaveData(CompoundTag pCompound) {
    super.readAdditionalSaveData(pCompound);
    // A missing key reads as 0, which leaves retaliation ready.
    this.setRemainingPersistentAngerTime(pCompound.getInt("RemainingAngerTime"));
    if(pCompound.hasUUID("OwnerUUID")) {
      this.setOwnerUUID(pCompound.getUUID("OwnerUUID"));
    }
    if(pCompound.contains("AttackType")) {
      this.setAttackType(AttackType.getTypeFromName(pCompound.getString("AttackType")));
    }
    SummonedEntity.readAdditionalSaveData(pCompound, this);
  }


  @Override
  public NearbyType getNearbyType() {
    // Defaults lazily to PLAYER, so a spider never given a type follows its summoner.
    if(nearbyGoalType == null)
      nearbyGoalType = NearbyType.PLAYER;
    return nearbyGoalType;
  }

  @Override
  public void setNearbyType(NearbyType type) {
    this.nearbyGoalType = type;
  }


  boolean totemBound = false;
  @Nullable
  BlockPos totemPos;
  NearestAttackableTargetNotSelfGoal goal;


  @Override
  public boolean isTotemBound() {
    return totemBound;
  }

  @Override
  public BlockPos getTotemPos() {
    return totemPos;
  }

  @Override
  public void setTotemPos(BlockPos pos) {
    totemPos = pos;
    // totemBound always mirrors whether a position is set.
    if(pos == null)
      totemBound = false;
    else
      totemBound = true;

  }

  @Override
  public void setGoals(){
    // The goal it replaces goes, so only one target goal is left.
    this.targetSelector.removeGoal(goal);
    // Removing the old goal before adding the new one keeps a single target goal at priority 2,
    // even when setAttackType and the first tick both call this method.
    goal = new NearestAttackableTargetNotSelfGoal<>(this, LivingEntity.class, true);
    this.targetSelector.addGoal(2, goal);
  }

  @Override
  public Vec3 getSummonedEntityPosition() {
    // One block below the eye position.
    return this.getEyePosition().add(0, -1, 0);
  }
  @Override
  public LivingEntity getEntity() {
    return this;
  }

  public void setOwnerUUID(UUID ownerUUID) {
    this.entityData.set(DATA_OWNER_UUID, Optional.ofNullable(ownerUUID));
  }


  /**
   * 60 health, 0.5 movement speed and 1.1 scale, on top of the base monster attributes.
   */
  public static AttributeSupplier.Builder createAttributes() {
    return Monster.createMonsterAttributes()
        .add(Attributes.MAX_HEALTH, 60D)
        .add(Attributes.MOVEMENT_SPEED, 0.5D)
        .add(Attributes.SCALE, 1.1f);
  }
}
