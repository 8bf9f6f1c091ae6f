/*
 * A rideable summoned giant scorpion that fights with a melee swipe and a particle laser. Its
 * summoner mounts it by interacting with it, after which the rider's look steers it. Otherwise its
 * AI goals handle movement and combat. On its first server tick it registers a stay-near goal
 * (summoner or campfire) and its targeting goal. That targeting goal's conditions then act as the
 * shared filter for dropping targets, picking adjacent targets, knockback victims and laser hits.
 * Owner, anger time and attack type live in synched data and are written to and read from NBT.
 */
package dev.jalvino.conjurersdream.entity;

import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.entity.goal.MobMeleeAttackGoal;
import dev.jalvino.conjurersdream.entity.goal.NearestAttackableTargetNotSelfGoal;
import dev.jalvino.conjurersdream.entity.goal.StayNearCampfireGoal;
import dev.jalvino.conjurersdream.entity.goal.StayNearSummonerGoal;
import dev.jalvino.conjurersdream.particle.CDParticles;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PlayerRideable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SummonedGiantScorpion extends Monster implements NeutralMob, SummonedEntity, RangedAttackMob, PlayerRideable {
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    @Override
    public void rideTick() {
        Entity entity = this.getControllingPassenger();
        // While the local side controls it through a rider, the scorpion's own motion is cleared and
        // its yaw follows the rider. Pitch is held level. With no rider the server's AI drives it.
        if (this.isControlledByLocalInstance() && entity != null) {
            this.setDeltaMovement(Vec3.ZERO);

            this.yRotO = entity.yRotO;
            this.xRotO = 0;
        }

        super.rideTick();
    }

    @Override public boolean fireImmune() { return true; }
    @Override public boolean ignoreExplosion(Explosion explosion) { return true; }

    /**
     * Passing a zero drop and a not-on-ground flag means super never adds fall distance and never
     * takes its landing branch, so falls through this path cause no damage.
     */
    @Override protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        super.checkFallDamage(0, false, state, pos);
    }

    /**
     * Horizontal speed comes from the rider's look only while pitch is strictly between -5 and 16.
     * Vertical speed is kept, so gravity still applies. For example, at pitch 0 facing +z, the
     * look vector is (0,0,1) and the scorpion moves 0.5 blocks per tick in z; outside that pitch
     * band it stops horizontally.
     */
    @Override protected void tickRidden(Player player, Vec3 travelVector) {
        Vec3 v = Vec3.ZERO;
        if (player.getXRot() < 16 && player.getXRot() > -5) {
            v = player.getLookAngle().scale(0.5);
        }
        this.setDeltaMovement(v.x, this.getDeltaMovement().y, v.z);

        // Body, head and rotation are copied from the rider so the scorpion turns with the
        // player's view.
        this.setRot(player.getYRot(), player.getXRot());
        this.yHeadRot = player.yHeadRot;
        this.yBodyRot = player.yBodyRot;

        super.tickRidden(player, travelVector);
    }

    @Override protected Vec3 getRiddenInput(Player player, Vec3 travelVector) {
        return super.getRiddenInput(player, travelVector);
    }

    /**
     * Only a Player as the first passenger steers; anything else falls back to the default
     * controller.
     */
    @Override @Nullable public LivingEntity getControllingPassenger() {
        if (!this.getPassengers().isEmpty() && this.getPassengers().getFirst() instanceof Player player){
            return player;
        }
        return super.getControllingPassenger();
    }

    /**
     * Mounting is server-side and limited to the player whose UUID matches the stored owner;
     * super's interaction still runs for every player.
     */
    @Override protected InteractionResult mobInteract(Player player, InteractionHand interactionHand) {

        if (!this.level().isClientSide && player.getUUID().equals(this.getOwnerUUID())) {
            player.startRiding(this);
        }

        return super.mobInteract(player, interactionHand);
    }


    protected SummonedGiantScorpion(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);

        // Resistance at amplifier 2 with effectively endless duration, with ambient and visible
        // both false so it shows no particles.
        this.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, Integer.MAX_VALUE, 2, false, false));
    }
    public SummonedGiantScorpion(Level world, double x, int y, double z) {
        this(CDEntities.SUMMONED_SCORPION.get(), world);
        this.setPos(x, y, z);
    }

    @Override
    public void tick() {
        // Client-only animation: idle plays when the limb animation is still, walk plays when it
        // moves. Walk is forced off when speed is under 0.1 blocks per tick, so small drifts don't
        // animate.
        if (level().isClientSide()) {
            idleAnimationState.animateWhen(!walkAnimation.isMoving(), tickCount);
            walkAnimationState.animateWhen(walkAnimation.isMoving(), tickCount);
            if (this.getDeltaMovement().distanceTo(Vec3.ZERO) < 0.1) {
                walkAnimationState.stop();
            }
        }

        // Drops the current target once it no longer passes the targeting goal's conditions, for
        // example after the attack type changes.
        if (!this.level().isClientSide && this.getTarget() != null && goal != null){
            if (!goal.getTargetingConditions(this).test(this, this.getTarget())) {
                this.setTarget(null);
            }}

        // Runs once per entity instance on the server. Nearby type and totem position must already
        // be set by then, because later changes do not re-register the stay-near goal. The flag is
        // not saved, so a reloaded entity registers its goals afresh.
        if ( !hasAssignedSummonTypeGoal && !this.level().isClientSide) {
            registerNearbyTypeGoal(getNearbyType());
            this.setGoals();
            hasAssignedSummonTypeGoal = true;
        }

        // The goal field is only assigned on the server, so this scan runs only there. Each tick,
        // the nearest living entity within one block of the hitbox that passes the targeting
        // conditions becomes the target. For example, valid entities at 1.2 and 2.0 blocks give
        // the 1.2 one.
        if (this.goal != null) {
            List<LivingEntity> entities = this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(1)
            );

            entities.sort(Comparator.comparingDouble(this::distanceTo));

            entities.removeIf(entity-> !goal.getTargetingConditions(this).test(this, entity));

            if (!entities.isEmpty()) {
                this.setTarget(entities.getFirst());
            }
        }

        super.tick();
    }

    /**
     * Lower numbers win. Melee (2) outranks the laser (3). The ranged goal uses speed 0.8, a
     * 1-tick attack interval and a 15-block radius.
     */
    @Override protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MobMeleeAttackGoal(this, 0.8, false, 4.0F));
        this.goalSelector.addGoal(3, new RangedAttackGoal(this, 0.8, 1, 15.0F));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        super.registerGoals();
    }
    /**
     * The campfire goal captures the totem position at registration time, so it must be set before
     * this runs.
     */
    @Override public void registerNearbyTypeGoal(NearbyType nearbyType) {
        switch (nearbyType) {
            case PLAYER -> this.goalSelector.addGoal(6, new StayNearSummonerGoal(this, 1.0, 10.0F, 2.0F));
            case CAMPFIRE -> this.goalSelector.addGoal(6, new StayNearCampfireGoal(this, this.getTotemPos()));
        }
    }

    /**
     * Defaults: no anger, no owner, and NON_PLAYER attack type, stored as its name string.
     */
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_REMAINING_ANGER_TIME, 0);
        builder.define(DATA_OWNER_UUID, Optional.empty());
        builder.define(DATA_ATTACK_TYPE, AttackType.NON_PLAYER.toName());
    }

    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(SummonedGiantScorpion.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID = SynchedEntityData.defineId(SummonedGiantScorpion.class, EntityDataSerializers.OPTIONAL_UUID);

    /**
     * The range is in seconds and converted to ticks, so anger lasts 20000 to 28000 ticks.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(1000, 1400);
    @Nullable private UUID persistentAngerTarget;

    @Override public int getRemainingPersistentAngerTime() { return this.entityData.get(DATA_REMAINING_ANGER_TIME); }
    @Override public void setRemainingPersistentAngerTime(int time) { this.entityData.set(DATA_REMAINING_ANGER_TIME, time); }
    @Override public UUID getPersistentAngerTarget() { return this.persistentAngerTarget; }
    @Override public void setPersistentAngerTarget(@Nullable UUID uuid) { this.persistentAngerTarget = uuid; }
    @Override public void startPersistentAngerTimer() { this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random)); }

    @Override public UUID getOwnerUUID() { return this.entityData.get(DATA_OWNER_UUID).orElse(null); }
    private static final EntityDataAccessor<String> DATA_ATTACK_TYPE = SynchedEntityData.defineId(SummonedGiantScorpion.class, EntityDataSerializers.STRING);

    /**
     * Unrecognised strings fall back to HOSTILES, not to the NON_PLAYER default defined in synched
     * data.
     */
    @Override
    public AttackType getAttackType() {
        String type = this.entityData.get(DATA_ATTACK_TYPE);
        if(type.equals(AttackType.EXCEPT_SUMMONER.toName())) return AttackType.EXCEPT_SUMMONER;
        if(type.equals(AttackType.HOSTILES.toName())) return AttackType.HOSTILES;
        if(type.equals(AttackType.NON_PLAYER.toName())) return AttackType.NON_PLAYER;
        return AttackType.HOSTILES;
    }
    @Override
    public void setAttackType(AttackType attackType) {
        this.entityData.set(DATA_ATTACK_TYPE, attackType.toName());
    }

    /**
     * After a successful hit, the victim's velocity is replaced, not added to, with the vector
     * from scorpion to victim plus 1 upward. So throw strength grows with distance: a victim 2
     * blocks east gets (2,1,0).
     */
    @Override
    public boolean doHurtTarget(Entity target) {
        boolean didHurt = super.doHurtTarget(target);

        if (didHurt) {
            Vec3 vecToTarget = target.position().subtract(this.position());
            Vec3 vecAwayFromTarget = vecToTarget.scale(1.0).add(0.0, 1.0, 0.0); // Adjust the multiplier to control knockback strength
            // Apply the knock-back on the victim by changing its motion
            // vector, in a direction away from the attacker:
            target.setDeltaMovement(vecAwayFromTarget);

            // The candidates are every entity within one block of the victim's box, excluding the
            // scorpion and the victim. After the shuffle, only the first two entries are tried, so
            // a skipped entry still uses up one of the two slots.
            List<Entity> nearbyEntities = this.level().getEntities(this, target.getBoundingBox().inflate(1.0, 1.0, 1.0), (entity) -> entity != this && entity != target );

            // Shuffle the nearby entities to ensure randomness
            Collections.shuffle(nearbyEntities);

            // Apply knockback to up to 2 different nearby entities
            for (int i = 0; i < 2 && i < nearbyEntities.size(); i++) {
                Entity nearbyEntity = nearbyEntities.get(i);
                // Only what it may target is thrown, so its owner and other summons stay put.
                if (nearbyEntity instanceof LivingEntity living && goal.getTargetingConditions(this).test(this, living)) {
                    Vec3 vecToNearbyEntity = nearbyEntity.position().subtract(this.position());
                    Vec3 vecAwayFromNearbyEntity = vecToNearbyEntity.scale(1.0).add(0.0, 1.0, 0.0); // Adjust the multiplier to control knockback strength
                    nearbyEntity.setDeltaMovement(vecAwayFromNearbyEntity);
                }
            }
        }
        return didHurt;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compoundTag) {
        super.addAdditionalSaveData(compoundTag);
        // The owner is written only when present, and the attack type by name. The shared summon
        // fields are saved through SummonedEntity.
        compoundTag.putInt("RemainingAngerTime", this.getRemainingPersistentAngerTime());
        if (this.getOwnerUUID() != null) {
            compoundTag.putUUID("OwnerUUID", this.getOwnerUUID());
        }
        compoundTag.putString("AttackType", this.getAttackType().toName());
        SummonedEntity.addSaveAdditional(compoundTag, this);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compoundTag) {
        // Owner and attack type are restored only if their keys exist, so older tags keep the
        // synched defaults.
        super.readAdditionalSaveData(compoundTag);
        this.setRemainingPersistentAngerTime(compoundTag.getInt("RemainingAngerTime"));
        if (compoundTag.hasUUID("OwnerUUID")) {
            this.setOwnerUUID(compoundTag.getUUID("OwnerUUID"));
        }
        if (compoundTag.contains("AttackType")) {
            this.setAttackType(AttackType.getTypeFromName(compoundTag.getString("AttackType")));
        }
        SummonedEntity.readAdditionalSaveData(compoundTag, this);
    }

    boolean hasAssignedSummonTypeGoal;
    private SummonedEntity.NearbyType nearbyGoalType;
    @Override
    public SummonedEntity.NearbyType getNearbyType() {
        // Lazily defaults to PLAYER, so an unset type makes the scorpion follow its summoner.
        if (nearbyGoalType == null) {
            nearbyGoalType = SummonedEntity.NearbyType.PLAYER;
        }
        return nearbyGoalType;
    }
    @Override
    public void setNearbyType(SummonedEntity.NearbyType nearbyType) {
        this.nearbyGoalType = nearbyType;
    }
    boolean totemBound = false;
    @Nullable BlockPos totemPos;
    NearestAttackableTargetNotSelfGoal goal;

    @Override public boolean isTotemBound() {
        return this.totemBound;
    }
    @Override public BlockPos getTotemPos() {
        return this.totemPos;
    }
    /**
     * Binding tracks the position: a null position unbinds, anything else binds.
     */
    @Override public void setTotemPos(BlockPos pos) {
        this.totemPos = pos;
        if (pos == null){
            this.totemBound = false;
        } else {
            this.totemBound = true;
        }
    }

    /**
     * The goal is kept in a field so its targeting conditions can filter targets in tick,
     * knockback and the laser.
     */
    @Override public void setGoals() {
        this.goal = new NearestAttackableTargetNotSelfGoal<>(this, LivingEntity.class, true);
        this.targetSelector.addGoal(2, this.goal);
    }

    /**
     * Reported position is one block below eye level.
     */
    @Override public Vec3 getSummonedEntityPosition() {
        return this.getEyePosition().add(0, -1, 0);
    }
    @Override public LivingEntity getEntity() {
        return this;
    }
    @Override public void setOwnerUUID(UUID owner) {
        this.entityData.set(DATA_OWNER_UUID, Optional.ofNullable(owner));
    }

    /**
     * Very high health (1000) and 20 attack damage, with 35 follow range and 0.4 speed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 1000.0D)
                .add(Attributes.FOLLOW_RANGE, 35)
                .add(Attributes.MOVEMENT_SPEED, 0.4)
                .add(Attributes.ATTACK_DAMAGE, 20D)
                .add(Attributes.ARMOR, 2D);
    }

    // laser
    @Override public void performRangedAttack(LivingEntity target, float velocity) {
        // Runs from the ranged goal on the server, which is why the level is cast to ServerLevel.
        // The velocity argument is unused.
        if (goal.getTargetingConditions(this).test(this, target)) { // if valid target
            Vec3 entityPos = this.position();

            // The laser starts at eye height plus 2 above the feet. Both ends add 2 in y, so dy
            // reduces to the target's feet minus the scorpion's eye height, while x and z are
            // shifted by half a block.
            double dx = target.getX() - entityPos.x() + .5;
            double dy = target.getY() + 2 - (entityPos.y() + this.getEyeHeight() + 2);
            double dz = target.getZ() - entityPos.z() + .5;
            Vec3 toTarget = new Vec3(dx, dy, dz);

            // Built from the previous tick's rotation. A positive dot product means the target
            // lies within 90 degrees of that direction.
            Vec3 entityLookDirection = Vec3.directionFromRotation(this.xRotO, this.yRotO);
            // Make sure the scorpion is actually facing the target
            if (entityLookDirection.dot(toTarget) > 0.0) {
                // Particles are placed every 0.05 blocks along the beam. For example, a 10-block
                // gap gives 200 steps, each at fraction i/200 of the offset.
                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                double spacing = 0.05;
                double numberOfParticles = distance / spacing;

                for (double i = 0.0; i < numberOfParticles; i += 1.0) {
                    double factor = i / numberOfParticles;
                    double x = entityPos.x() + (dx * factor);
                    double y = entityPos.y() + this.getEyeHeight() + 2 + (dy * factor);
                    double z = entityPos.z() + (dz * factor);
                    ((ServerLevel) this.level()).sendParticles(CDParticles.LASER_PARTICLES.get(), x, y, z, 1, 0.0, 0.0, 0.0, 0.0);

                    // The damage is a 5-point mob-attack source credited to the scorpion. A Mob
                    // victim has its target switched to the scorpion.
                    target.hurt(new DamageSource(target.damageSources().mobAttack(this).typeHolder()), 5.0f);
                    if (target instanceof Mob targetMob) {
                        targetMob.setTarget(this);
                    }
                }
            }
        }
    }
}
