// Stand-in for Minecraft: a living thing run by goals.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected LookControl lookControl;
    protected MoveControl moveControl;
    protected PathNavigation navigation;
    @Nullable
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean canPickUpLoot;
    private final Map<PathType, Float> pathfindingMalus = new EnumMap<>(PathType.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        lookControl = new LookControl(this);
        moveControl = new MoveControl(this);
        navigation = createNavigation(level);
        if (level != null && !level.isClientSide) { registerGoals(); }
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE);
    }

    protected void registerGoals() {
    }

    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }

    public PathNavigation getNavigation() { return navigation; }

    public LookControl getLookControl() { return lookControl; }

    public MoveControl getMoveControl() { return moveControl; }

    @Nullable
    public LivingEntity getTarget() { return target; }

    public void setTarget(@Nullable LivingEntity target) { this.target = target; }

    public void setPersistenceRequired() { persistenceRequired = true; }

    public boolean isPersistenceRequired() { return persistenceRequired; }

    public boolean canPickUpLoot() { return canPickUpLoot; }

    public void setCanPickUpLoot(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }

    public int getMaxHeadXRot() { return 40; }

    public int getMaxHeadYRot() { return 75; }

    public float getPathfindingMalus(PathType pathType) {
        return pathfindingMalus.getOrDefault(pathType, pathType.getMalus());
    }

    public void setPathfindingMalus(PathType pathType, float malus) { pathfindingMalus.put(pathType, malus); }

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData) {
        // Returns the group data untouched; Minecraft also rolls a follow-range bonus and
        // left-handedness here.
        return groupData;
    }

    public void lookAt(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        // Snaps straight to the target and ignores both turn limits; Minecraft turns gradually by
        // at most those amounts.
        lookAt(EntityAnchorArgument.Anchor.EYES, entity.getEyePosition());
    }

    // Fighting

    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        return getBoundingBox().inflate(0.83, 0, 0.83).intersects(target.getBoundingBox());
    }

    public boolean doHurtTarget(Entity target) {
        // Deals only the attack damage attribute; Minecraft's attack also adds weapon and
        // enchantment bonuses and knockback.
        return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    // Interaction and loot

    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public boolean wantsToPickUp(ItemStack stack) { return true; }

    /** Wears or holds the item where that slot is free. */
    protected void pickUpItem(ItemEntity itemEntity) {
        ItemStack stack = itemEntity.getItem();
        // Takes the whole stack, and only into an empty slot; Minecraft may swap out a worse item
        // and drop it.
        EquipmentSlot slot = stack.getItem() instanceof ArmorItem armor ? armor.getEquipmentSlot() : EquipmentSlot.MAINHAND;
        if (getItemBySlot(slot).isEmpty()) {
            setItemSlot(slot, stack);
            itemEntity.discard();
        }
    }

    // Ticking

    @Override
    public void aiStep() {
        if (!level().isClientSide && isAlive()) {
            serverAiStep();
            // Minecraft also requires the mobGriefing game rule before mobs pick up items.
            if (canPickUpLoot()) {
                for (ItemEntity item : level().getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(1.0, 0.0, 1.0))) {
                    if (!item.getItem().isEmpty() && !item.hasPickUpDelay() && wantsToPickUp(item.getItem())) {
                        pickUpItem(item);
                    }
                }
            }
        }
        super.aiStep();
    }

    protected void serverAiStep() {
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        moveControl.tick();
        lookControl.tick();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Only persistence is saved here; Minecraft also stores loot pickup, equipment and more.
        tag.putBoolean("PersistenceRequired", persistenceRequired);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        persistenceRequired = tag.getBoolean("PersistenceRequired");
    }
}
