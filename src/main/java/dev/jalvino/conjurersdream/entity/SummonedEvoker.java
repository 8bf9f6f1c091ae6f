/*
 * Defines a summoned evoker: a fire-immune, tougher Evoker that picks targets through a targeting
 * goal built on its first server tick instead of the stock evoker targeting. Each tick it drops
 * targets that stop meeting that goal's conditions. With no target, it fires wither skulls at
 * suitable entities 20 to 60 blocks away. With a target, it strikes lightning on nearby matches,
 * then waits out an anger timer. Anger time, owner UUID and attack type live in synched entity
 * data and are written to NBT. Inner spell goals cast fang lines or rings and summon vexes that
 * copy the evoker's attack type and owner.
 */
package dev.jalvino.conjurersdream.entity;

import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.entity.goal.NearestAttackableTargetNotSelfGoal;
import dev.jalvino.conjurersdream.entity.goal.StayNearCampfireGoal;
import dev.jalvino.conjurersdream.entity.goal.StayNearSummonerGoal;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.scores.PlayerTeam;

public class SummonedEvoker extends Evoker implements NeutralMob, SummonedEntity, RangedAttackMob {
    /**
     * Remaining anger time in ticks; the tick method counts it down and only starts a lightning
     * burst once it reaches zero.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(SummonedEvoker.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID = SynchedEntityData.defineId(SummonedEvoker.class, EntityDataSerializers.OPTIONAL_UUID);
    /**
     * The attack type is synched as its name string and turned back into the enum by
     * getAttackType.
     */
    private static final EntityDataAccessor<String> DATA_ATTACK_TYPE = SynchedEntityData.defineId(SummonedEvoker.class, EntityDataSerializers.STRING);
    /**
     * Sampled in ticks from a range of 1200 to 2400 seconds, so a full timer lasts 20 to 40
     * minutes of game time.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(20 * 60, 20 * 120);
    /**
     * Set and read only through the NeutralMob accessors; it is not written by
     * addAdditionalSaveData.
     */
    private UUID persistentAngerTarget;
    /**
     * One-time setup flag for the first server tick; it is not saved, so a reloaded evoker runs
     * the setup again on its first tick.
     */
    boolean hasAssignedSummonTypeGoal;
    /**
     * Null means getNearbyType derives the type from whether a totem position is bound.
     */
    private NearbyType nearbyGoalType;
    /**
     * Leaves priority 7 free for the stay-near goal added later and adds none of the stock evoker
     * target goals; targeting comes only from setGoals.
     */
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new EvokerCastingSpellGoal());
        this.goalSelector.addGoal(4, new EvokerSummonSpellGoal());
        this.goalSelector.addGoal(5, new EvokerAttackSpellGoal());
        this.goalSelector.addGoal(6, new EvokerWololoSpellGoal());
        this.goalSelector.addGoal(8, new RandomStrollGoal(this, 0.6));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));

    }
    /**
     * The campfire goal gets getTotemPos() at the moment of the call, so the totem position must
     * be set before the first server tick; any other type adds nothing.
     */
    public void registerNearbyTypeGoal(NearbyType nearbyType) {
        switch(nearbyType) {
            case PLAYER -> goalSelector.addGoal(7, new StayNearSummonerGoal(this, 1, 10, 2));
            case CAMPFIRE -> goalSelector.addGoal(7, new StayNearCampfireGoal(this, getTotemPos()));
            default -> {
            }
        }
    }
    /**
     * Both effects last Integer.MAX_VALUE ticks with amplifiers 1 and 2 (Regeneration II,
     * Resistance III), and are neither ambient nor visible.
     */
    public SummonedEvoker(EntityType<? extends Evoker> entityType, Level world) {
        super(entityType, world);
        this.addEffect(new MobEffectInstance(MobEffects.REGENERATION, Integer.MAX_VALUE, 1, false, false));
        this.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, Integer.MAX_VALUE, 2, false, false));
    }
    public SummonedEvoker(Level world, double x, int y, double z) {
        this(CDEntities.SUMMONED_EVOKER.get(), world);
        this.setPos(x, y, z);
    }
    public void tick() {
        // Runs once per instance on the server, after spawn-time setters such as setTotemPos have
        // had a chance to run.
        if(!hasAssignedSummonTypeGoal && !level().isClientSide()) {
            this.registerNearbyTypeGoal(getNearbyType());
            this.setGoals();
            hasAssignedSummonTypeGoal = true;
        }
        // Clears a target that no longer passes the targeting goal's conditions, for example after
        // the attack type changes.
        if(!level().isClientSide() && getTarget() != null && goal != null) {
            if(!goal.getTargetingConditions().test(this, getTarget()))
                setTarget(null);
        }
        if(goal != null) {
            // Collects living entities within 100 blocks, sorts them nearest first, then removes
            // those closer than 20 blocks and those failing the targeting conditions limited to 60
            // blocks. Only the 20 to 60 block band remains; an entity at 30 blocks stays, one at
            // 10 or 70 is dropped.
            List<LivingEntity> rangedReach = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(100));
            rangedReach.sort(Comparator.comparingDouble(this::distanceTo));
            rangedReach.removeIf(n -> n.distanceTo(this) < 20);
            rangedReach.removeIf(n -> goal.getTargetingConditions().range(60).test(this, n) == false);
            // The ranged shot is used only while no target is set.
            if(!rangedReach.isEmpty() && getTarget() == null) {
                LivingEntity nearestEntity = rangedReach.getFirst();
                // Only the nearest remaining entity is checked; if it is a player, another
                // summoned entity or a vex, no shot is fired that tick, even when farther
                // candidates exist.
                if(rangedReach.getFirst() instanceof Player || rangedReach.getFirst() instanceof SummonedEntity || rangedReach.getFirst() instanceof Vex) {
                } else {
                    this.lookAt(nearestEntity, 10, 10);
                    // Fires once every 60 ticks (3 seconds) at speed 0.02.
                    if((this.tickCount % 60) == 0)
                        performRangedAttack(rangedReach.getFirst(), 0.02F);
                }
            }
        }
        // A lightning burst needs a living target and an anger timer that has run out.
        if(getTarget() != null && !getTarget().isDeadOrDying() && getRemainingPersistentAngerTime() <= 0) {
            List<LivingEntity> entities = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(20));
            for (LivingEntity entity : entities) {
                // Every entity within 20 blocks that passes the targeting conditions and is more
                // than 3 blocks away is struck.
                if(goal.getTargetingConditions().test(this, entity) && distanceTo(entity) > 3) {
                    LightningBolt lightningBolt = new LightningBolt(EntityType.LIGHTNING_BOLT, level());
                    lightningBolt.setPos(entity.getX(), entity.getY(), entity.getZ());
                    level().addFreshEntity(lightningBolt);
                    // Struck monsters are made to target this evoker.
                    if(entity instanceof Monster)
                        ((Monster) entity).setTarget(this);
                }
            }
            // The timer restarts once after the loop, so the next burst waits 20 to 40 minutes
            // whatever the number of entities struck.
            startPersistentAngerTimer();
        }
        // Counts down one per tick and stops at zero.
        if(this.getRemainingPersistentAngerTime() > 0)
            this.setRemainingPersistentAngerTime(this.getRemainingPersistentAngerTime() - 1);
        super.tick();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_REMAINING_ANGER_TIME, 0);
        builder.define(DATA_OWNER_UUID, Optional.empty());
        builder.define(DATA_ATTACK_TYPE, AttackType.NON_PLAYER.toName());
    }
    public int getRemainingPersistentAngerTime() {
        return this.entityData.get(DATA_REMAINING_ANGER_TIME);
    }

    public void setRemainingPersistentAngerTime(int time) {
        this.entityData.set(DATA_REMAINING_ANGER_TIME, time);
    }

    public UUID getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }

    public void setPersistentAngerTarget(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    public void startPersistentAngerTimer() {
        this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
    }
    public UUID getOwnerUUID(){
        return this.entityData.get(DATA_OWNER_UUID).orElse(null);
    }

    /**
     * Compares the stored name with each known type; an unrecognised string falls back to
     * HOSTILES, not to the NON_PLAYER default.
     */
    @Override
    public AttackType getAttackType() {
        String type = this.entityData.get(DATA_ATTACK_TYPE);
        if(type.equals(AttackType.EXCEPT_SUMMONER.toName()))
            return AttackType.EXCEPT_SUMMONER;
        if(type.equals(AttackType.HOSTILES.toName()))
            return AttackType.HOSTILES;
        if(type.equals(AttackType.NON_PLAYER.toName()))
            return AttackType.NON_PLAYER;
        return AttackType.HOSTILES;
    }

    @Override
    public void setAttackType(AttackType attackType) {
        this.entityData.set(DATA_ATTACK_TYPE, attackType.toName());
    }

    /**
     * The owner key is written only when an owner is set, so readAdditionalSaveData guards it with
     * hasUUID.
     */
    public void addAdditionalSaveData(CompoundTag compoundTag) {
        super.addAdditionalSaveData(compoundTag);
        compoundTag.putInt("RemainingAngerTime", this.getRemainingPersistentAngerTime());
        if(this.getOwnerUUID() != null)
            compoundTag.putUUID("OwnerUUID", this.getOwnerUUID());
        compoundTag.putString("AttackType", this.getAttackType().toName());
        SummonedEntity.addSaveAdditional(compoundTag, this);
    }

    /**
     * A missing RemainingAngerTime reads as 0, and a missing AttackType keeps the synched default.
     */
    public void readAdditionalSaveData(CompoundTag compoundTag) {
        super.readAdditionalSaveData(compoundTag);
        this.setRemainingPersistentAngerTime(compoundTag.getInt("RemainingAngerTime"));
        if(compoundTag.hasUUID("OwnerUUID"))
            this.setOwnerUUID(compoundTag.getUUID("OwnerUUID"));
        if(compoundTag.contains("AttackType"))
            this.setAttackType(AttackType.getTypeFromName(compoundTag.getString("AttackType")));

        SummonedEntity.readAdditionalSaveData(compoundTag, this);
    }
    /**
     * An explicitly set type wins; otherwise a bound totem gives CAMPFIRE and anything else gives
     * PLAYER.
     */
    @Override
    public NearbyType getNearbyType() {
        if(this.nearbyGoalType == null) {
            if(this.isTotemBound())
                return NearbyType.CAMPFIRE;
            return NearbyType.PLAYER;
        }
        return nearbyGoalType;
    }

    @Override
    public void setNearbyType(NearbyType nearbyType) {
        this.nearbyGoalType = nearbyType;
    }
    /**
     * Kept in step with totemPos by setTotemPos; it is true exactly when a position is set.
     */
    boolean totemBound = false;

    @Nullable BlockPos totemPos;
    /**
     * Stays null until the first server tick calls setGoals; the ranged-shot and target-check code
     * in tick tests for null first.
     */
    NearestAttackableTargetNotSelfGoal goal;
    public boolean isTotemBound() {
        return totemBound;
    }
    @Override
    public BlockPos getTotemPos() {
        return totemPos;
    }
    @Override
    public void setTotemPos(BlockPos totemPos) {
        this.totemPos = totemPos;
        if(totemPos == null)
            this.totemBound = false;
        else
            this.totemBound = true;
    }

    /**
     * Each call adds another goal at priority 2, so the flag in tick keeps it to one call per
     * instance.
     */
    public void setGoals() {
        this.goal = new NearestAttackableTargetNotSelfGoal(this, LivingEntity.class, true);
        targetSelector.addGoal(2, goal);
    }

    @Override
    public Vec3 getSummonedEntityPosition() {
        // The point one block below the eyes.
        return this.getEyePosition().add(0, -1, 0);
    }

    @Override
    public LivingEntity getEntity() {
        return this;
    }

    @Override
    public void setOwnerUUID(UUID ownerUUID) {
        this.entityData.set(DATA_OWNER_UUID, Optional.ofNullable(ownerUUID));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Gives 200 health, movement speed 0.5 and a follow range of 12 on top of the standard
        // monster attributes.
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.5D).add(Attributes.FOLLOW_RANGE, 12.0D).add(Attributes.MAX_HEALTH, 200.0D);
    }
    @Override
    public boolean fireImmune() {
        return true;
    }
    /**
     * Spawns the skull half a block ahead along the horizontal look direction at eye height, aimed
     * from eye to the target's eye. The zero inaccuracy means no random spread.
     */
    public void performRangedAttack(LivingEntity target, float velocity) {
        WitherSkull witherSkull = new WitherSkull(EntityType.WITHER_SKULL, level());
        witherSkull.setPos(getX() + getLookAngle().x * 0.5, getEyeY(), getZ() + getLookAngle().z * 0.5);
        witherSkull.shoot(target.getX() - getX(), target.getEyeY() - getEyeY(), target.getZ() - getZ(), velocity, 0);
        level().addFreshEntity(witherSkull);
    }

    class EvokerAttackSpellGoal extends SpellcasterUseSpellGoal {
        EvokerAttackSpellGoal() {
            super();
        }

        public boolean canUse() {
            return super.canUse();
        }

        /**
         * A 40-tick cast, with 100 ticks between casts.
         */
        protected int getCastingTime() {
            return 40;
        }

        protected int getCastingInterval() {
            return 100;
        }

        /**
         * Within 3 blocks (squared distance under 9) it lays two rings around itself. Otherwise it
         * lays a straight line of fangs toward the target.
         */
        protected void performSpellCasting() {
            LivingEntity target = SummonedEvoker.this.getTarget();
            // Fangs may land anywhere from the lower of the two feet heights up to one block above
            // the higher one.
            double minY = Math.min(target.getY(), SummonedEvoker.this.getY());
            double maxY = Math.max(target.getY(), SummonedEvoker.this.getY()) + 1.0;
            float angle = (float)Mth.atan2(target.getZ() - SummonedEvoker.this.getZ(), target.getX() - SummonedEvoker.this.getX());
            int i;
            float fangAngle;
            // The inner ring has 5 fangs at radius 1.5, spaced 0.4π (72°) apart, with no delay.
            // The outer ring has 8 fangs at radius 2.5, spaced 45° apart, shifted by 1.2566 rad
            // (72°), with a 3-tick delay.
            if (SummonedEvoker.this.distanceToSqr(target) < 9.0) {
                for(i = 0; i < 5; ++i) {
                    fangAngle = angle + i * 3.1415927F * 0.4F;
                    this.createSpellEntity(SummonedEvoker.this.getX() + Mth.cos(fangAngle) * 1.5, SummonedEvoker.this.getZ() + Mth.sin(fangAngle) * 1.5, minY, maxY, fangAngle, 0);
                }

                for(i = 0; i < 8; ++i) {
                    fangAngle = angle + i * 3.1415927F * 2.0F / 8.0F + 1.2566371F;
                    this.createSpellEntity(SummonedEvoker.this.getX() + Mth.cos(fangAngle) * 2.5, SummonedEvoker.this.getZ() + Mth.sin(fangAngle) * 2.5, minY, maxY, fangAngle, 3);
                }
            } else {
                // Fang i sits 1.25·(i+1) blocks out with warmup i, so the line runs from 1.25 to
                // 20 blocks and erupts outward one tick per fang.
                for(i = 0; i < 16; ++i) {
                    double distance = 1.25 * (i + 1);
                    this.createSpellEntity(SummonedEvoker.this.getX() + Mth.cos(angle) * distance, SummonedEvoker.this.getZ() + Mth.sin(angle) * distance, minY, maxY, angle, i);
                }
            }

        }
        /**
         * Searches downward from maxY for a block whose top face is sturdy, and places the fangs
         * on top of whatever stands above it.
         */
        private void createSpellEntity(double x, double z, double minY, double maxY, float yRot, int warmupDelay) {
            BlockPos blockPos = BlockPos.containing(x, maxY, z);
            boolean found = false;
            double yOffset = 0.0;
            // Walk down from maxY until a block with a sturdy top face is found to stand the fangs on
            do {
                BlockPos belowPos = blockPos.below();
                BlockState blockState;
                if (!SummonedEvoker.this.level().getBlockState(belowPos).isFaceSturdy(SummonedEvoker.this.level(), belowPos, Direction.UP)) {
                    // In this do-while, continue jumps to the loop condition, which moves one
                    // block lower.
                    continue;
                }
                if (!SummonedEvoker.this.level().isEmptyBlock(blockPos)) {
                    blockState = SummonedEvoker.this.level().getBlockState(blockPos);
                    VoxelShape voxelShape = blockState.getCollisionShape(SummonedEvoker.this.level(), blockPos);
                    // A partly filled block, such as a bottom slab with top 0.5, raises the fangs
                    // to its collision top.
                    if (!voxelShape.isEmpty()) {
                        yOffset = voxelShape.max(Direction.Axis.Y);
                    }
                }
                found = true;
                break;
            } while (!((blockPos = blockPos.below()).getY() < Mth.floor(minY) - 1));

            if (found) {
                // Fangs and the place event are owned by this evoker.
                SummonedEvoker.this.level().addFreshEntity(new EvokerFangs(SummonedEvoker.this.level(), x, blockPos.getY() + yOffset, z, yRot, warmupDelay, SummonedEvoker.this.self()));
                SummonedEvoker.this.level().gameEvent(GameEvent.ENTITY_PLACE, new Vec3(x, blockPos.getY() + yOffset, z), GameEvent.Context.of(SummonedEvoker.this.self()));
            }

        }

        protected SoundEvent getSpellPrepareSound() {
            return SoundEvents.EVOKER_PREPARE_ATTACK;
        }

        protected SpellcasterIllager.IllagerSpell getSpell() {
            return SpellcasterIllager.IllagerSpell.FANGS;
        }
    }
    class EvokerCastingSpellGoal extends SpellcasterCastingSpellGoal {
        EvokerCastingSpellGoal() {
            super();
        }

        /**
         * While casting, it faces its target if it has one, else its wololo target.
         */
        public void tick() {
            if (SummonedEvoker.this.getTarget() != null) {
                SummonedEvoker.this.getLookControl().setLookAt(SummonedEvoker.this.getTarget(), SummonedEvoker.this.getMaxHeadYRot(), SummonedEvoker.this.getMaxHeadXRot());
            } else if (SummonedEvoker.this.getWololoTarget() != null) {
                SummonedEvoker.this.getLookControl().setLookAt(SummonedEvoker.this.getWololoTarget(), SummonedEvoker.this.getMaxHeadYRot(), SummonedEvoker.this.getMaxHeadXRot());
            }

        }
    }
    class EvokerSummonSpellGoal extends SpellcasterUseSpellGoal {
        private final TargetingConditions vexCountTargeting;
        EvokerSummonSpellGoal() {
            super();
            // Counts vexes within 16 blocks, ignoring line of sight and invisibility.
            this.vexCountTargeting = TargetingConditions.forCombat().range(16.0).ignoreLineOfSight().ignoreInvisibilityTesting();
        }

        public boolean canUse() {
            if (!super.canUse()) {
                return false;
            }
            int vexCount = SummonedEvoker.this.level().getNearbyEntities(Vex.class, this.vexCountTargeting, SummonedEvoker.this, SummonedEvoker.this.getBoundingBox().inflate(16.0)).size();
            // Rolls 1 to 8 and casts only if the roll exceeds the vex count; with 3 vexes the
            // chance is 5 in 8, and with 8 or more it never casts.
            return SummonedEvoker.this.random.nextInt(8) + 1 > vexCount;
        }

        @Override
        protected int getCastingTime() {
            return 100;
        }

        @Override
        protected int getCastingInterval() {
            // A 100-tick cast and a 340-tick wait before the next summon.
            return 340;
        }

        @Override
        protected void performSpellCasting() {
            // Goals are ticked by the server AI, so the level here is a ServerLevel.
            ServerLevel serverLevel = (ServerLevel) SummonedEvoker.this.level();
            PlayerTeam team = SummonedEvoker.this.getTeam();
            for(int i = 0; i < 3; ++i) {
                // Each of the 3 vexes gets x and z offsets from -2 to 2 and sits one block above
                // the evoker.
                BlockPos blockPos = SummonedEvoker.this.blockPosition().offset(-2 + SummonedEvoker.this.random.nextInt(5), 1, -2 + SummonedEvoker.this.random.nextInt(5));
                Vex vex = EntityType.VEX.create(SummonedEvoker.this.level());
                if(vex!=null) {
                    serverLevel.gameEvent(GameEvent.ENTITY_PLACE, blockPos, GameEvent.Context.of(SummonedEvoker.this));
                    SummonedVex summonedVex = new SummonedVex(SummonedEvoker.this.level(), blockPos.getX(), blockPos.getY(), blockPos.getZ());
                    summonedVex.moveTo(blockPos, 0.0F, 0.0F);
                    summonedVex.finalizeSpawn(serverLevel, SummonedEvoker.this.level().getCurrentDifficultyAt(blockPos), MobSpawnType.MOB_SUMMONED, null);
                    summonedVex.setOwner(SummonedEvoker.this);
                    summonedVex.setBoundOrigin(blockPos);
                    // Lifetime is 20·(30 + 0..89) ticks, from 30 to 119 seconds.
                    summonedVex.setLimitedLife(20 * (30 + SummonedEvoker.this.random.nextInt(90)));
                    if (team != null) {
                        // Summoned vexes join the evoker's scoreboard team when it has one.
                        serverLevel.getScoreboard().addPlayerToTeam(summonedVex.getScoreboardName(), team);
                    }

                    // The vex copies the evoker's attack type, records the evoker as its owner and
                    // the evoker's own owner as its main owner, and gets its goals before being
                    // added to the world.
                    summonedVex.setAttackType(SummonedEvoker.this.getAttackType());
                    summonedVex.setOwnerUUID(SummonedEvoker.this.getUUID());
                    summonedVex.setDataMainOwnerUuid(SummonedEvoker.this.getOwnerUUID());
                    summonedVex.setGoals();
                    SummonedEvoker.this.level().addFreshEntity(summonedVex);
                }
            }
        }

        @Override
        protected SoundEvent getSpellPrepareSound() {
            return SoundEvents.EVOKER_PREPARE_SUMMON;
        }

        @Override
        protected SpellcasterIllager.IllagerSpell getSpell() {
            return IllagerSpell.SUMMON_VEX;
        }
    }
}
