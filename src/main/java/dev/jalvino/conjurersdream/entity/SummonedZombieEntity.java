/*
 * Defines a zombie summon shown as "Revenant" that belongs to an owner UUID and picks targets by a
 * selectable attack mode. Anger time, owner and attack mode live in synced entity data and are
 * written to and read from NBT, while the SummonedEntity helpers save the shared summon fields.
 * Its own goals are installed on the first server tick, after any saved data has been read: a
 * stay-near goal chosen by the nearby type, and a targeting goal that rereads the attack mode on
 * each search. Players can hand it armour or swords, and a discarded zombie drops what it wears.
 */
package dev.jalvino.conjurersdream.entity;

import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.entity.goal.NearestAttackableTargetNotSelfGoal;
import dev.jalvino.conjurersdream.entity.goal.StayNearCampfireGoal;
import dev.jalvino.conjurersdream.entity.goal.StayNearSummonerGoal;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.ZombieAttackGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SummonedZombieEntity extends Zombie implements NeutralMob, SummonedEntity {

    /**
     * Synced so the server value reaches clients; defined as 0 in defineSynchedData and saved as
     * RemainingAngerTime.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(
            SummonedZombieEntity.class,
            EntityDataSerializers.INT
    );
    /**
     * Empty until an owner is set; getOwnerUUID never returns the empty case because it
     * substitutes a fixed UUID.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID = SynchedEntityData.defineId(
            SummonedZombieEntity.class,
            EntityDataSerializers.OPTIONAL_UUID
    );
    /**
     * Holds the AttackType's upper-case constant name rather than the enum itself; getAttackType
     * maps it back.
     */
    private static final EntityDataAccessor<String> DATA_ATTACK_TYPE = SynchedEntityData.defineId(
            SummonedZombieEntity.class,
            EntityDataSerializers.STRING
    );

    /**
     * rangeOfSeconds works in ticks, so samples fall between 400 and 780 ticks.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(20, 39);
    /**
     * Held only on this instance, outside the synced data.
     */
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Null until set; getNearbyType fills in PLAYER on first read.
     */
    private NearbyType nearbyType;

    public SummonedZombieEntity(EntityType<SummonedZombieEntity> entityType, Level level) {
        super(entityType, level);
        // Speed at amplifier 1 for Integer.MAX_VALUE ticks, not ambient and without particles;
        // every construction, including loading from disk, adds it again.
        this.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, Integer.MAX_VALUE, 1, false, false));
        // getDisplayName returns the same literal, and shouldShowName keeps the name visible.
        this.setCustomName(Component.literal("Revenant"));
    }

    public SummonedZombieEntity(Level level, double x, double y, double z) {
        // Uses the registered entity type, then places the zombie at the given coordinates.
        this(CDEntities.SUMMONED_ZOMBIE.get(), level);
        this.setPos(x, y, z);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("RemainingAngerTime", this.getRemainingPersistentAngerTime());
        // getOwnerUUID never returns null, so putUUID always gets a value, even for an unowned
        // zombie.
        tag.putUUID("OwnerUUID", this.getOwnerUUID());
        tag.putString("AttackType", this.getAttackType().toName());
        SummonedEntity.addSaveAdditional(tag, this);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // getInt yields 0 for a missing key, so a save without this entry loads with no anger
        // time.
        this.setRemainingPersistentAngerTime(tag.getInt("RemainingAngerTime"));
        // Guarded so a missing entry keeps the synced default instead of overwriting it; the
        // attack type below works the same way.
        if (tag.hasUUID("OwnerUUID")) {
            this.setOwnerUUID(tag.getUUID("OwnerUUID"));
        }
        if (tag.contains("AttackType")) {
            // Going through setAttackType also calls setGoals, not just the string update.
            this.setAttackType(AttackType.getTypeFromName(tag.getString("AttackType")));
        }
        SummonedEntity.readAdditionalSaveData(tag, this);
    }

    @Override
    public NearbyType getNearbyType() {
        // Defaults to following the summoner
        if (this.nearbyType == null) {
            this.nearbyType = NearbyType.PLAYER;
        }
        return this.nearbyType;
    }

    @Override
    public void setNearbyType(NearbyType nearbyType) {
        this.nearbyType = nearbyType;
    }

    /**
     * True exactly when totemPos is non-null, as long as both are changed only through
     * setTotemPos.
     */
    boolean totemBound = false;
    @Nullable
    BlockPos totemPos;
    /**
     * Not saved, so each new instance, loaded ones included, installs its goals once on its first
     * server tick.
     */
    boolean hasAssignedSummonTypeGoal = false;

    public boolean isTotemBound() {
        return this.totemBound;
    }

    public BlockPos getTotemPos() {
        return this.totemPos;
    }

    public void setTotemPos(BlockPos totemPos) {
        this.totemPos = totemPos;

        if (totemPos == null) {
            totemBound = false;
        } else {
            totemBound = true;
        }
    }

    /**
     * Only armour and swords count as wanted; the pickup logic inherited from Zombie decides the
     * rest.
     */
    public boolean wantsToPickUp(ItemStack itemStack) {
        if (itemStack.getItem() instanceof ArmorItem) return true;
        if (itemStack.getItem() instanceof SwordItem) return true;

        return false;
    }

    /**
     * Accepts every stack; interactAt only equips armour or swords, so other held items are left
     * untouched.
     */
    public boolean canTakeItem(ItemStack itemStack) {
        return true;
    }

    @Override
    public void setTarget(@Nullable LivingEntity pTarget) {
        // The targeted mob is made to target this zombie back, unless it already does, so the fight
        // goes both ways once. A null target skips this.
        super.setTarget(pTarget);
        if (pTarget != null && pTarget instanceof Mob mob && mob.getTarget() != this) {
            mob.setTarget(this);
        }
    }

    @Override
    public InteractionResult interactAt(Player player, Vec3 pVec, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);

        if (canTakeItem(itemStack)) {

            // Stays empty unless a slot is replaced, so only a previously worn item drops.
            ItemStack equippedItem = ItemStack.EMPTY;

            if (itemStack.getItem() instanceof ArmorItem armorItem) {
                // Copied before the slot is overwritten, since the drop below needs the old stack.
                equippedItem = this.getItemBySlot(armorItem.getEquipmentSlot()).copy();
                this.setItemSlot(armorItem.getEquipmentSlot(), itemStack);
                // Creative and spectator players keep the item in hand; every other player gives
                // it up.
                if (!player.isCreative() && !player.isSpectator()) {
                    player.setItemInHand(hand, ItemStack.EMPTY);
                }
            } else if (itemStack.getItem() instanceof SwordItem) {
                equippedItem = this.getItemBySlot(EquipmentSlot.MAINHAND).copy();
                this.setItemSlot(EquipmentSlot.MAINHAND, itemStack);
                if (!player.isCreative() && !player.isSpectator()) {
                    player.setItemInHand(hand, ItemStack.EMPTY);
                }
            }

            if (!equippedItem.isEmpty()) {
                // spawnAtLocation can return null, hence the check; removing the pickup delay lets
                // the player grab the old item at once.
                ItemEntity itemEntity = this.spawnAtLocation(equippedItem);
                if (itemEntity != null) {
                    itemEntity.setNoPickUpDelay();
                }
            }

            return InteractionResult.PASS;
        }
        return InteractionResult.PASS;
    }

    @Override
    protected void pickUpItem(ItemEntity itemEntity) {
        super.pickUpItem(itemEntity);
    }

    @Override
    public Component getDisplayName() {
        return Component.literal("Revenant");
    }

    @Override
    public boolean shouldShowName() {
        return true;
    }


    @Override
    protected void addBehaviourGoals() {
        // Adds only these movement and melee goals without calling super, so targeting comes from
        // setGoals. Lower numbers take priority: melee at 2, village moving at 6, strolling at 7.
        this.goalSelector.addGoal(2, new ZombieAttackGoal(this, 1.0, false));
        this.goalSelector.addGoal(6, new MoveThroughVillageGoal(this, 1.0, true, 4, this::canBreakDoors));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // SPAWN_REINFORCEMENTS_CHANCE is added without a value, so it uses the attribute's
        // default.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.FOLLOW_RANGE, 35.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.23F)
                .add(Attributes.ATTACK_DAMAGE, 3.0D)
                .add(Attributes.ARMOR, 2.0D)
                .add(Attributes.SPAWN_REINFORCEMENTS_CHANCE); // Zombies can spawn reinforcements when damaged
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);

        // Defaults are no anger, no owner, and HOSTILES as the attack mode.
        builder.define(DATA_REMAINING_ANGER_TIME, 0);
        builder.define(DATA_OWNER_UUID, Optional.empty());
        builder.define(DATA_ATTACK_TYPE, AttackType.HOSTILES.toName());
    }

    @Override
    public void remove(RemovalReason removalReason) {
        // Only a discard drops equipment here; death and other removal reasons get only the
        // parent's handling.
        if (removalReason == RemovalReason.DISCARDED) {
            for (EquipmentSlot equipment : EquipmentSlot.values()) {
                // Compared by identity against the EMPTY constant; each other stack is dropped at
                // the zombie's position.
                if (this.getItemBySlot(equipment) != ItemStack.EMPTY) {
                    this.spawnAtLocation(this.getItemBySlot(equipment));
                }
            }
        }
        super.remove(removalReason);
    }

    @Override
    public int getRemainingPersistentAngerTime() {
        return this.entityData.get(DATA_REMAINING_ANGER_TIME);
    }

    @Override
    public void setRemainingPersistentAngerTime(int time) {
        this.entityData.set(DATA_REMAINING_ANGER_TIME, time);
    }

    @Override
    public UUID getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }

    @Override
    public void setPersistentAngerTarget(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    @Override
    public void startPersistentAngerTimer() {
        // Samples a tick count from PERSISTENT_ANGER_TIME using the entity's own random source.
        this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
    }
    @Override
    public UUID getOwnerUUID() {
        // A missing owner is replaced by a fixed name-based UUID, so callers never see null.
        return this.entityData.get(DATA_OWNER_UUID).orElse(UUID.nameUUIDFromBytes("PLACERHOLDER".getBytes()));
    }

    public AttackType getAttackType() {
        // Compares the stored string to each mode's toName; anything unrecognised falls back to
        // HOSTILES, matching the synced default.
        String attackType = this.entityData.get(DATA_ATTACK_TYPE);

        if (attackType.equals(AttackType.EXCEPT_SUMMONER.toName())) return AttackType.EXCEPT_SUMMONER;
        if (attackType.equals(AttackType.HOSTILES.toName())) return AttackType.HOSTILES;
        if (attackType.equals(AttackType.NON_PLAYER.toName())) return AttackType.NON_PLAYER;

        return AttackType.HOSTILES;
    }

    public void setAttackType(AttackType attackType) {
        // Stored as the name string; setGoals then adds a targeting goal, which reads the mode
        // anew on each search.
        this.entityData.set(DATA_ATTACK_TYPE, attackType.toName());
        setGoals();
    }


    @Override
    protected void registerGoals() {
        super.registerGoals();
    }

    public void tick() {
        // Deferred from registerGoals, which runs during construction, before the saved nearby
        // type and totem position are read. Skipped on the client, where AI goals do not run.
        if (!hasAssignedSummonTypeGoal && !this.level().isClientSide) {
            registerNearbyTypeGoal(getNearbyType());
            setGoals();
            hasAssignedSummonTypeGoal = true;
        }

        super.tick();
    }

    public void registerNearbyTypeGoal(NearbyType nearbyType) {
        // PLAYER follows the summoner, starting beyond 10 blocks and stopping within 2; CAMPFIRE
        // stays around the totem position held when this is called. Both use priority 6.
        switch (nearbyType) {
            case PLAYER -> this.goalSelector.addGoal(6, new StayNearSummonerGoal(this, 1.0, 10.0f, 2.0f));
            case CAMPFIRE -> this.goalSelector.addGoal(6, new StayNearCampfireGoal(this, getTotemPos()));
        }
    }

    public void setGoals() {
        // Priority 2 with mustSee true; no main owner is passed, so only getOwnerUUID exempts a
        // player.
        targetSelector.addGoal(2, new NearestAttackableTargetNotSelfGoal<>(this, LivingEntity.class, true));
    }

    public Vec3 getSummonedEntityPosition() {
        // One block below eye level.
        return getEyePosition().add(0, -1, 0);
    }

    public LivingEntity getEntity() {
        return this;
    }

    public void setOwnerUUID(UUID uuid) {
        // A null UUID is stored as an empty Optional, which getOwnerUUID then replaces with the
        // fixed fallback.
        this.entityData.set(DATA_OWNER_UUID, Optional.ofNullable(uuid));
    }
}
