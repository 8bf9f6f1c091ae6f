/*
 * Runs a summoned knight mob that fights other mobs. On every server tick it holds a
 * fire-enchanted golden sword while any mob is within three blocks, and a bow otherwise. On the
 * first server tick it adds one stay-near goal, near the summoner or near the campfire, plus the
 * target goal. After that it rebuilds the target goal whenever the close mob it last saw changes.
 * Owner UUID, attack type and anger time live in synced entity data and are saved to NBT together
 * with the SummonedEntity helper data. The nearby type and totem position are read only at that
 * first tick, so they take effect only if set before it.
 */
package dev.jalvino.conjurersdream.entity;

import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.entity.goal.MobMeleeAttackGoal;
import dev.jalvino.conjurersdream.entity.goal.NearestAttackableTargetNotSelfGoal;
import dev.jalvino.conjurersdream.entity.goal.StayNearCampfireGoal;
import dev.jalvino.conjurersdream.entity.goal.StayNearSummonerGoal;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Melee fighter, ranged archer and neutral mob in one entity, using the SummonedEntity hooks for
 * owner, totem and goal setup.
 */
public class SummonedGoldKnight extends Monster implements NeutralMob, SummonedEntity, RangedAttackMob {
    /**
     * These three values are synced to clients through entity data. The attack type travels as its
     * name string, not as the enum.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(SummonedGoldKnight.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID = SynchedEntityData.defineId(SummonedGoldKnight.class, EntityDataSerializers.OPTIONAL_UUID);
    private static final EntityDataAccessor<String> DATA_ATTACK_TYPE = SynchedEntityData.defineId(SummonedGoldKnight.class, EntityDataSerializers.STRING);

    /**
     * rangeOfSeconds gives ticks, so 1000 to 1400 seconds becomes a random 20000 to 28000 ticks.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(1000, 1400);
    private UUID persistentAngerTarget;
    /**
     * Velocity from the previous tick, kept only for getDeltaMovementLerped.
     */
    protected Vec3 deltaMovementOnPreviousTick;
    /**
     * UUID of the close mob seen on the last tick, compared in tick to decide whether to rebuild
     * the target goal.
     */
    UUID nearestMobUUID;
    /**
     * Becomes true after the first server tick has added the stay-near goal and the target goal,
     * so they are not added twice.
     */
    boolean hasAssignedSummonTypeGoal;
    /**
     * Stays null until setNearbyType is called, and getNearbyType treats null as PLAYER.
     */
    private NearbyType nearbyGoalType;


    /**
     * Gives three endless, hidden effects. Amplifier 1 means Speed II and amplifier 2 means
     * Regeneration III and Resistance III.
     */
    protected SummonedGoldKnight(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, Integer.MAX_VALUE,1, false, false));
        this.addEffect(new MobEffectInstance(MobEffects.REGENERATION, Integer.MAX_VALUE,2, false, false));
        this.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, Integer.MAX_VALUE,2, false, false));
    }

    @Override
    public void setTarget(@Nullable LivingEntity target) {
        // Provoke the targeted mob into fighting back, unless it already does
        super.setTarget(target);
        // When the other mob is also a knight, its own setTarget finds this knight already
        // targeting it and stops there, so the two calls do not recurse forever.
        if (target != null && target instanceof Mob mob && mob.getTarget() != this) {
            mob.setTarget(this);

        }
    }

    /**
     * Takes the entity type from the mod registry and places the knight. It starts with zero
     * previous velocity so lerping works on the first frame.
     */
    public SummonedGoldKnight(Level world, double x, int y, double z) {
        this(CDEntities.SUMMONED_GOLD_KNIGHT.get(), world);
        this.deltaMovementOnPreviousTick = Vec3.ZERO;
        this.setPos(x, y, z);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win. Melee at 2 is tried before ranged at 3, and priority 4 is left for
        // the stay-near goal that registerNearbyTypeGoal adds.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MobMeleeAttackGoal(this, 0.8D, true));
        this.goalSelector.addGoal(3, new RangedAttackGoal(this, 0.8D, 20, 15f));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        super.registerGoals();
    }

    @Override
    public void registerNearbyTypeGoal(NearbyType nearbyType) {
        // CAMPFIRE reads getTotemPos at this moment, so the totem must already be set. Any type
        // other than PLAYER or CAMPFIRE adds no stay-near goal.
        switch (nearbyType) {
            case PLAYER:
                this.goalSelector.addGoal(4, new StayNearSummonerGoal(this,1.0D, 10,2));
                break;
            case CAMPFIRE:
                this.goalSelector.addGoal(4, new StayNearCampfireGoal(this, getTotemPos()));
                break;
            default:
                break;
        }
    }

    @Override
    public void tick() {
        // One-time server-side setup, so clients never build these goals.
        if (!hasAssignedSummonTypeGoal && !this.level().isClientSide) {
            registerNearbyTypeGoal(getNearbyType());
            setGoals();
            hasAssignedSummonTypeGoal = true;
        }

        if (!this.level().isClientSide && this.getTarget() != null) {
            // Never keep the owner as a target. The target goal then looks for a new one.
            if (this.goal != null && this.getTarget().getUUID().equals(this.getOwnerUUID())) {
                this.setTarget(null);
            }
        }
        // The anger timer counts down by one on every tick.
        this.setRemainingPersistentAngerTime(this.getRemainingPersistentAngerTime() - 1);
        // Stored before super.tick moves the mob, so the lerp runs from last tick's velocity to
        // this tick's.
        this.deltaMovementOnPreviousTick = this.getDeltaMovement();
        // Use a fire aspect sword when a mob is close, otherwise a bow
        LivingEntity closestHostile = this.level().getNearestEntity(Mob.class, TargetingConditions.DEFAULT, this, this.getX(), this.getY(), this.getZ(), this.getBoundingBox().inflate(3.0));
        if (closestHostile != null) {
            // A new sword stack is built and equipped on each tick that a mob is close.
            ItemStack itemStack = new ItemStack(Items.GOLDEN_SWORD);
            Holder<Enchantment> enchantment = this.level().registryAccess().registry(Registries.ENCHANTMENT).get().getHolder(Enchantments.FIRE_ASPECT).orElse(null);
            itemStack.enchant(enchantment, 1);
            this.setItemInHand(InteractionHand.MAIN_HAND, itemStack);
            // A new close mob swaps in a fresh target goal: the old one is removed and setGoals
            // adds its replacement.
            if (closestHostile.getUUID() != this.nearestMobUUID) {
                this.targetSelector.removeGoal(this.goal);
                setGoals();
            }
            this.nearestMobUUID = closestHostile.getUUID();
        } else {
            // performRangedAttack fires only when a bow is held, so arrows come only while no mob
            // is close.
            this.setItemInHand(InteractionHand.MAIN_HAND, Items.BOW.getDefaultInstance());
        }

        super.tick();
    }

    public Component getDisplayName() {
        return super.getDisplayName();
    }

    public boolean isCustomNameVisible() {
        return false;    }

    /**
     * partialTick 0 gives the previous velocity, 1 gives the current one, and 0.5 gives the
     * midpoint.
     */
    public Vec3 getDeltaMovementLerped(float partialTick) {
        return this.deltaMovementOnPreviousTick.lerp(this.getDeltaMovement(), partialTick);
    }

    /**
     * A sturdy knight: 150 health, 35-block follow range, 7.5 melee damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 150.0D)
                .add(Attributes.FOLLOW_RANGE, 35.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.4D)
                .add(Attributes.ATTACK_DAMAGE, 7.5D)
                .add(Attributes.ARMOR, 2D);
    }

    /**
     * Defaults for a new knight: no anger, no owner, attack type NON_PLAYER.
     */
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

    public UUID getOwnerUUID() {
        return this.entityData.get(DATA_OWNER_UUID).orElse(null);
    }

    /**
     * Maps the stored name back to the enum. An unmatched string becomes HOSTILES, which is not
     * the NON_PLAYER default set in defineSynchedData.
     */
    public AttackType getAttackType() {
        String attackType = this.entityData.get(DATA_ATTACK_TYPE);
        if (attackType.equals(AttackType.EXCEPT_SUMMONER.toName())) {
            return AttackType.EXCEPT_SUMMONER;
        } else if (attackType.equals(AttackType.HOSTILES.toName())) {
            return AttackType.HOSTILES;
        } else if (attackType.equals(AttackType.NON_PLAYER.toName())) {
            return AttackType.NON_PLAYER;
        }

        return AttackType.HOSTILES;
    }

    public void setAttackType(AttackType attackType) {
        this.entityData.set(DATA_ATTACK_TYPE, attackType.toName());
    }

    /**
     * Owner is written only when present. Attack type is saved by name, and then the shared
     * SummonedEntity fields are added.
     */
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("RemainingAngerTime", this.getRemainingPersistentAngerTime());
        if (this.getOwnerUUID() != null) {
            tag.putUUID("OwnerUUID", this.getOwnerUUID());
        }
        tag.putString("AttackType", this.getAttackType().toName());
        SummonedEntity.addSaveAdditional(tag, this);
    }

    /**
     * getInt gives 0 for a missing key, so an old tag clears the anger time. A missing owner or
     * attack type leaves the current value in place.
     */
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.setRemainingPersistentAngerTime(tag.getInt("RemainingAngerTime"));
        if (tag.hasUUID("OwnerUUID")) {
            this.setOwnerUUID(tag.getUUID("OwnerUUID"));
        }
        if (tag.contains("AttackType")) {
            this.setAttackType(AttackType.getTypeFromName(tag.getString("AttackType")));
        }

        SummonedEntity.readAdditionalSaveData(tag, this);
    }

    @Override
    public NearbyType getNearbyType() {
        // Fills in PLAYER on first read, so later reads return the same value even before
        // setNearbyType.
        if (this.nearbyGoalType == null) {
            this.nearbyGoalType = NearbyType.PLAYER;
        }
        return this.nearbyGoalType;
    }

    @Override
    public void setNearbyType(NearbyType nearbyType) {
        this.nearbyGoalType = nearbyType;
    }

    boolean totemBound = false;
    @Nullable BlockPos totemPos;
    NearestAttackableTargetNotSelfGoal goal;

    @Override
    public boolean isTotemBound() {
        return totemBound;
    }

    @Override
    public BlockPos getTotemPos() {
        return totemPos;
    }

    /**
     * totemBound always follows whether a position is set: null unbinds the knight.
     */
    @Override
    public void setTotemPos(BlockPos blockPos) {
        totemPos = blockPos;
        if (blockPos == null) {
            totemBound = false;
        } else {
            totemBound = true;
        }
    }

    @Override
    public void setGoals() {
        // Kept in a field so tick can remove this exact instance before adding a new one.
        goal = new NearestAttackableTargetNotSelfGoal<>(this, LivingEntity.class, true);
        targetSelector.addGoal(2,goal);
    }

    @Override
    public Vec3 getSummonedEntityPosition() {
        // One block below the eyes, the spot the SummonedEntity code uses as this entity's
        // position.
        return this.getEyePosition().add(0, -1, 0);
    }

    @Override
    public LivingEntity getEntity() {
        return this;
    }

    @Override
    public void setOwnerUUID(UUID uuid) {
        this.entityData.set(DATA_OWNER_UUID, Optional.ofNullable(uuid));
    }

    protected AbstractArrow getArrow(ItemStack projectile, float velocity, @Nullable ItemStack weapon) {
        return ProjectileUtil.getMobArrow(this, projectile, velocity, weapon);
    }

    public void performRangedAttack(LivingEntity target, float velocity) {
        // Picks whichever hand holds a bow. When neither hand does, nothing is fired.
        ItemStack weapon = this.getItemInHand(ProjectileUtil.getWeaponHoldingHand(this, item -> item instanceof BowItem));
        if (weapon.getItem() instanceof BowItem) {
            ItemStack projectile = this.getProjectile(weapon);
            AbstractArrow arrow = this.getArrow(projectile, velocity, weapon);
            Item item = this.getMainHandItem().getItem();
            if (item instanceof BowItem) {
                arrow = ((BowItem)item).customArrow(arrow);
            }
            double dx = target.getX() - this.getX();
            // Aims at one third of the target's height, measured from the arrow's own height.
            double dy = target.getY(0.3333333333333333D) - arrow.getY();
            double dz = target.getZ() - this.getZ();
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            double scale_factor = 1.1D;
            // Starts the arrow 1.1 blocks horizontally toward the target, clear of the knight's
            // own box. For dx=3 and dz=4, the distance is 5, so the offset is (0.66, 0.88).
            arrow.setPos(arrow.getX() + scale_factor * dx / horizontalDistance, arrow.getY(),arrow.getZ() + scale_factor * dz / horizontalDistance);

            // The arc adds 20% of the horizontal distance to the vertical aim. Spread is 14 minus
            // 4 per difficulty id: peaceful 14, easy 10, normal 6, hard 2.
            arrow.shoot(dx, dy + horizontalDistance * 0.2F, dz, 1.6F, 14 - this.level().getDifficulty().getId() * 4);
            // Pitch is 1 divided by a value from 0.8 to 1.2, about 0.83 to 1.25.
            this.playSound(SoundEvents.SKELETON_SHOOT, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
            this.level().addFreshEntity(arrow);
        }
    }
}
