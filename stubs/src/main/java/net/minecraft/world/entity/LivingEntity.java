// Stand-in for Minecraft: a living thing with attributes.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public float yBodyRot;
    public float yHeadRot;
    @Nullable
    private LivingEntity lastHurtByMob;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) {
            // As in the game: a living entity type without registered attributes cannot exist.
            throw new IllegalStateException("No attributes registered for " + EntityType.getKey(type));
        }
        attributes = new AttributeMap(supplier);
        setHealth(getMaxHealth());
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.SCALE);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) { builder.define(DATA_HEALTH_ID, 1.0F); }

    // Attributes and health

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }

    public float getHealth() { return entityData.get(DATA_HEALTH_ID); }

    public void setHealth(float health) {
        entityData.set(DATA_HEALTH_ID, Math.max(0, Math.min(health, getMaxHealth())));
    }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public boolean isDeadOrDying() { return getHealth() <= 0; }

    @Override
    public boolean isAlive() { return !isRemoved() && getHealth() > 0; }

    /** Fire hurts nothing fire immune or fire resistant; the rest takes health off and may kill. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // The full amount is taken off, with no armor, resistance, invulnerability cooldown or
        // shield blocking as in Minecraft.
        if (level().isClientSide || isDeadOrDying()
                || (fireImmune() || hasEffect(MobEffects.FIRE_RESISTANCE)) && source.is(DamageTypeTags.IS_FIRE)) { return false; }
        if (source.getEntity() instanceof LivingEntity attacker) { lastHurtByMob = attacker; }
        setHealth(getHealth() - amount);
        handleDamageEvent(source);
        if (isDeadOrDying()) { die(source); }
        return true;
    }

    public void handleDamageEvent(DamageSource source) {
    }

    /**
     * Removes the entity at once; in Minecraft a dying entity drops loot and plays a death
     * animation before it is removed.
     */
    public void die(DamageSource source) { remove(RemovalReason.KILLED); }

    public void kill() { hurt(damageSources().generic(), Float.MAX_VALUE); }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && hurt(source, damage);
    }

    /**
     * Minecraft also refuses player targets on Peaceful difficulty.
     */
    public boolean canAttack(LivingEntity target) { return target.canBeSeenAsEnemy(); }

    public boolean canBeSeenAsEnemy() { return !isSpectator(); }

    /** Nothing but blocks blocks the view here. */
    public boolean hasLineOfSight(Entity other) {
        return other.level() == level() && level().clip(new ClipContext(getEyePosition(), other.getEyePosition(),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }

    // Effects

    public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }

    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        // Replaces any effect of the same kind outright; Minecraft merges them, keeping the
        // stronger amplifier or the longer duration.
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

    // Equipment

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(getSlotForHand(hand));
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(getSlotForHand(hand), stack);
    }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public ItemStack getProjectile(ItemStack weapon) { return ItemStack.EMPTY; }

    public boolean canTakeItem(ItemStack stack) { return true; }

    /** Forge's living-entity view of itself. */
    @Override
    public LivingEntity self() { return this; }

    @Override
    public float getYHeadRot() { return yHeadRot; }

    @Override
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }

    // Ticking and travel

    @Override
    public void tick() {
        super.tick();
        // Effects only count down here; per-tick actions such as poison damage or regeneration
        // never run.
        activeEffects.values().removeIf(effect -> !effect.tick());
        aiStep();
    }

    public void aiStep() {
        Vec3 before = position();
        if (getControllingPassenger() instanceof Player rider) { tickRidden(rider, getRiddenInput(rider, Vec3.ZERO)); }
        travel(Vec3.ZERO);
        walkAnimation.update((float) position().subtract(before).horizontalDistance());
    }

    /** Moves by the delta movement, falls when not on the ground, and slows by friction. */
    public void travel(Vec3 travelVector) {
        // travelVector is ignored and friction is a fixed 0.6; Minecraft turns input into motion
        // using movement speed and the friction of the block underneath.
        Vec3 motion = getDeltaMovement();
        if (!onGround()) { motion = motion.add(0, -0.08, 0); }
        setDeltaMovement(motion);
        move(motion);
        Vec3 after = getDeltaMovement();
        setDeltaMovement(after.x * 0.6, after.y * 0.98, after.z * 0.6);
    }

    protected void tickRidden(Player player, Vec3 travelVector) {
    }

    protected Vec3 getRiddenInput(Player player, Vec3 travelVector) { return travelVector; }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", getHealth()); }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) { setHealth(tag.getFloat("Health")); }
    }
}
