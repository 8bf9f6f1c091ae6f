/*
 * Implements the summoning staff. Right-clicking a block calls up one mob of the staff's kind on
 * the ground under the aimed point, and a crouching right-click on a block recalls the player's
 * nearby summons of that kind. A crouching right-click at air cycles the attack mode stored on the
 * held stack and pushes it to those summons. Each interaction builds a StaffActionHandler holding
 * that player, level and hand; it finds owned, non-totem-bound entities of the staff's registered
 * type and calls back into summonEntity and displayActionBar. The mode travels as an AttackType
 * name string in the STAFF_TYPE data component.
 */
package dev.jalvino.conjurersdream.item.staff;

import dev.jalvino.conjurersdream.entity.CDEntities;
import dev.jalvino.conjurersdream.entity.SummonedEntity;
import dev.jalvino.conjurersdream.entity.SummonedEvoker;
import dev.jalvino.conjurersdream.entity.SummonedGiantScorpion;
import dev.jalvino.conjurersdream.entity.SummonedGoldKnight;
import dev.jalvino.conjurersdream.entity.SummonedKingSpiderEntity;
import dev.jalvino.conjurersdream.entity.SummonedZombieEntity;
import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.item.components.CDComponents;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Each instance holds only its summon kind. The attack mode lives on the ItemStack, so two stacks
 * of the same staff keep separate modes.
 */
public class StaffItem extends Item {
    /**
     * Picks both the registered type the nearby-entity filters match and the class that getEntity
     * constructs.
     */
    public final StaffEntityType entityType;

    @Override
    public void inventoryTick(ItemStack itemStack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(itemStack, level, entity, slotId, isSelected);
    }

    /**
     * Gives a single-item stack with no durability, so isDamageableItem is false and summons cost
     * nothing.
     */
    public StaffItem(Properties properties, StaffEntityType entity) {
        super(properties.stacksTo(1));
        entityType = entity;
    }

    public StaffItem(Properties properties, int durability, StaffEntityType entity) {
        super(properties.durability(durability).stacksTo(1));
        entityType = entity;
    }

    @Override
    public int getUseDuration(ItemStack itemStack, LivingEntity entity) {
        return super.getUseDuration(itemStack, entity);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        // Only a crouching use at air changes the mode; the pick uses the player's block reach
        // without fluids, and any block hit skips the change.
        if (pPlayer.isCrouching()) {
            StaffActionHandler actionHandler = new StaffActionHandler(pPlayer, pLevel, pUsedHand);
            HitResult hitResult = pPlayer.pick(pPlayer.blockInteractionRange(), 0.0F, false);
            if (hitResult.getType() != HitResult.Type.BLOCK) {
                ItemStack itemStack = pPlayer.getItemInHand(pUsedHand);

                // An unset component reads as HOSTILES, so the first cycle on a fresh staff goes
                // to EXCEPT_SUMMONER; after that the order is EXCEPT_SUMMONER, NON_PLAYER,
                // HOSTILES.
                String staffType = itemStack.getOrDefault(CDComponents.STAFF_TYPE.get(), AttackType.HOSTILES.toName());

                // These literals must equal what toName returns, because summonEntity reads the
                // same string back through AttackType.valueOf. Each branch stores the next mode,
                // shows it, and retargets the summons that already exist.
                switch (staffType) {
                    case "EXCEPT_SUMMONER" -> {
                        itemStack.set(CDComponents.STAFF_TYPE.get(), AttackType.NON_PLAYER.toName());
                        displayActionBar(pPlayer, AttackType.NON_PLAYER.toItemTranslatable());
                        actionHandler.setAttackTypeOfNearbyEntities(AttackType.NON_PLAYER);
                    }
                    case "NON_PLAYER" -> {
                        itemStack.set(CDComponents.STAFF_TYPE.get(), AttackType.HOSTILES.toName());
                        displayActionBar(pPlayer, AttackType.HOSTILES.toItemTranslatable());
                        actionHandler.setAttackTypeOfNearbyEntities(AttackType.HOSTILES);
                    }
                    // "HOSTILES" and any unknown value
                    default -> {
                        itemStack.set(CDComponents.STAFF_TYPE.get(), AttackType.EXCEPT_SUMMONER.toName());
                        displayActionBar(pPlayer, AttackType.EXCEPT_SUMMONER.toItemTranslatable());
                        actionHandler.setAttackTypeOfNearbyEntities(AttackType.EXCEPT_SUMMONER);
                    }
                }
            }
        }

        return super.use(pLevel, pPlayer, pUsedHand);
    }

    /**
     * Vanilla routes a use aimed at a block here. The handler either summons, refuses because one
     * is already owned, or recalls when crouching.
     */
    @Override
    public InteractionResult useOn(UseOnContext pContext) {
        Player player = pContext.getPlayer();
        Level world = pContext.getLevel();
        InteractionHand interactionHand = pContext.getHand();

        StaffActionHandler actionHandler = new StaffActionHandler(player, world, interactionHand);
        actionHandler.processAction();

        return super.useOn(pContext);
    }

    /**
     * Add a new summon kind to both getEntityType and getEntity, since matching and construction
     * use separate switches.
     */
    public enum StaffEntityType {
        ZOMBIE,
        SPIDER,
        KNIGHT,
        SCORPION,
        EVOKER;

        /**
         * This switch has no default, so it must list every constant; a missing case stops
         * compilation.
         */
        public static EntityType<?> getEntityType(StaffEntityType entityType) {
            return switch (entityType) {
                case ZOMBIE -> CDEntities.SUMMONED_ZOMBIE.get();
                case SPIDER -> CDEntities.SUMMONED_SPIDER.get();
                case KNIGHT -> CDEntities.SUMMONED_GOLD_KNIGHT.get();
                case SCORPION -> CDEntities.SUMMONED_SCORPION.get();
                case EVOKER -> CDEntities.SUMMONED_EVOKER.get();
            };
        }
    }

    /**
     * Non-static so it can read the outer entityType and call summonEntity and displayActionBar. A
     * new handler is made for each use and holds that use's player, level and hand.
     */
    private class StaffActionHandler {
        private final Player player;
        private final Level world;
        private final InteractionHand hand;

        public StaffActionHandler(Player player, Level world, InteractionHand interactionHand) {
            this.player = player;
            this.world = world;
            this.hand = interactionHand;
        }

        /**
         * Counts the player's summons of this kind within 50 blocks. Totem-bound ones and ones
         * with another owner or a null owner are left out, so they never block a new summon.
         */
        public void processAction() {
            List<LivingEntity> nearbyEntities = world.getNearbyEntities(LivingEntity.class,
                    TargetingConditions.DEFAULT, player, player.getBoundingBox().inflate(50));

            long ownedEntitiesCount;

            // The cast assumes every entity of the staff's registered type is a SummonedEntity;
            // the OwnableEntity check alone would not guarantee that.
            ownedEntitiesCount = nearbyEntities.stream()
                    .filter(entity -> entity instanceof OwnableEntity && entity.getType().equals(StaffEntityType.getEntityType(entityType)))
                    .map(entity -> (SummonedEntity) entity)
                    .filter(summonedEntity -> !summonedEntity.isTotemBound())
                    .filter(summonedEntity -> Objects.equals(summonedEntity.getOwner(), player))
                    .count();

            if (!player.isCrouching()) {
                // A count is never negative, so this branch means none are owned nearby.
                if (ownedEntitiesCount <= 0) {
                    summonEntityAtLookPosition();
                } else {
                    displayActionBar(player, "item.staff.tooltip.already_owned");
                }
            } else {
                removeNearbyOwnedEntities();
            }
        }

        /**
         * Uses the same filter and 50-block box as processAction, so exactly the summons that
         * would block a new one are retargeted.
         */
        private void setAttackTypeOfNearbyEntities(AttackType newAttackType) {
            List<LivingEntity> nearbyEntities = world.getNearbyEntities(LivingEntity.class,
                    TargetingConditions.DEFAULT, player, player.getBoundingBox().inflate(50));

            nearbyEntities.stream()
                .filter(entity -> entity instanceof OwnableEntity && entity.getType().equals(StaffEntityType.getEntityType(entityType)))
                .map(entity -> (SummonedEntity) entity)
                .filter(summonedEntity -> Objects.equals(summonedEntity.getOwner(), player))
                .filter(summonedEntity -> !summonedEntity.isTotemBound())
                .forEach(summonedEntity -> summonedEntity.setAttackType(newAttackType));
        }

        /**
         * Casts a 5-block ray from the eyes against block outlines, ignoring fluids. With no hit
         * within 5 blocks, the miss result's position is the ray's end, so the search can still
         * start in open air.
         */
        private void summonEntityAtLookPosition() {
            Vec3 lookVec = player.getViewVector(1.0F);
            Vec3 posVec = player.getEyePosition(1.0F).add(lookVec.scale(5.0));

            BlockHitResult blockHitResult = world.clip(new ClipContext(player.getEyePosition(1.0F), posVec, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
            BlockPos blockPos = blockHitResult.getBlockPos();

            // Example: the ray hits grass at y=63. That block is not air, so the spawn position is
            // y=63, and getEntity places the mob at y=64.
            BlockPos spawnPosition = findGroundBelow(blockPos);

            // This is a reference check against the very constant findGroundBelow returns when it
            // finds nothing. A real hit at 0,0,0 is a new object and still passes.
            if (spawnPosition != BlockPos.ZERO) {
                summonEntity(world, spawnPosition, player, player.getItemInHand(hand));

                ItemStack itemInHand = player.getItemInHand(hand);
                // One point is taken after the summon, and hurtAndBreak breaks the stack in that
                // hand slot when it runs out; the netherite staff is not damageable and skips
                // this.
                if (itemInHand.isDamageableItem()) {
                    itemInHand.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
                }

                emitSmokeFromPlayerToPosition(spawnPosition);
            }
        }

        /**
         * Returns the first non-air block at or below pos, or BlockPos.ZERO when none is found.
         * Only Blocks.AIR counts as empty, so water or cave air are taken as ground.
         */
        private BlockPos findGroundBelow(BlockPos pos) {
            BlockPos spawnPosition = BlockPos.ZERO;

            // Checks ten positions: for pos y=70 the loop tests 70 down to 61 and stops when i
            // reaches 60.
            for (int i = pos.getY(); i + 10  > pos.getY(); i--) {
                if (!world.getBlockState(new BlockPos(pos.getX(), i, pos.getZ())).is(Blocks.AIR)) {
                    spawnPosition = new BlockPos(pos.getX(), i, pos.getZ());
                    break;
                }
            }

            return spawnPosition;
        }

        /**
         * Draws a smoke trail from eye height to a point two blocks above the spawn block, centred
         * on it by the 0.5 offsets, that is one block above the mob's feet.
         */
        private void emitSmokeFromPlayerToPosition(BlockPos spawnPosition) {
            double dx = spawnPosition.getX() - player.getX() + 0.5;
            double dy = spawnPosition.getY() + 2 - (player.getY() + player.getEyeHeight());
            double dz = spawnPosition.getZ() - player.getZ() + 0.5;

            double steps = 1.0;
            // Adding 0.1 ten times gives 0.9999999999999999, still below 1.0, so the loop runs 11
            // times and the last puff lands at the target.
            for (double i = 0; i < steps; i += 0.1) {
                double x = player.getX() + dx * i;
                double y = player.getY() + player.getEyeHeight() + dy * i;
                double z = player.getZ() + dz * i;

                world.addAlwaysVisibleParticle(ParticleTypes.SMOKE, x, y, z, 0.0, 0.0, 0.0);
            }
        }

        /**
         * Discards the player's non-totem-bound summons of this kind on the server only. Its
         * 40-block box is smaller than the 50 used for counting, so a summon 45 blocks away blocks
         * a new summon but is not recalled.
         */
        private void removeNearbyOwnedEntities() {
            if (world.isClientSide) {
                return;
            }

            List<LivingEntity> nearbyEntities = world.getNearbyEntities(LivingEntity.class,
                    TargetingConditions.DEFAULT, player, player.getBoundingBox().inflate(40));

            long removedEntitiesCount;

            // The filters stop count() from taking a shortcut, so the map runs for each match.
            // Each match is discarded, the returned 0 is ignored, and the count equals the number
            // removed.
            removedEntitiesCount = nearbyEntities.stream()
                    .filter(entity -> entity instanceof OwnableEntity && entity.getType().equals(StaffEntityType.getEntityType(entityType)))
                    .map(entity -> (SummonedEntity) entity)
                    .filter(summonedEntity -> Objects.equals(summonedEntity.getOwner(), player))
                    .filter(summonedEntity -> !summonedEntity.isTotemBound())
                    .map(entity -> {
                        ((LivingEntity) entity).discard();
                        return 0;
                    })
                    .count();

            if (removedEntitiesCount > 0) {
                displayActionBar(player, "item.staff.tooltip.summon.retrieved");
            }
        }

    }

    /**
     * The true flag shows the translated message in the action bar rather than in chat.
     */
    private void displayActionBar(Player player, String translationKey) {
        player.displayClientMessage(Component.translatable(translationKey), true);
    }

    /**
     * Builds the mob, sets a 20-tick cooldown on the item, and turns the mob toward the player's
     * eyes. If the mob is a SummonedEntity, it also sets the owner, adds it to the world, and then
     * applies the stack's mode, goals and the PLAYER nearby type. Each mob is then marked
     * persistent so it does not despawn.
     */
    private void summonEntity(Level world, Vec3i position, Player player, ItemStack itemStack) {
        LivingEntity entity = getEntity(entityType, position, world);

        player.getCooldowns().addCooldown(itemStack.getItem(), 20);

        entity.lookAt(EntityAnchorArgument.Anchor.EYES, player.getEyePosition());

        if (entity instanceof SummonedEntity summonedEntity) {
            summonedEntity.setOwnerUUID(player.getUUID());

            // The stored string must be an AttackType constant name, because valueOf below throws
            // on any other value.
            String attackType = itemStack.getOrDefault(CDComponents.STAFF_TYPE.get(), AttackType.HOSTILES.toName());

            // Example: HOSTILES gives the key item.staff.tooltip.summon.attack_type.hostiles.
            // Locale.ROOT keeps the lower-casing the same in every locale.
            displayActionBar(player, "item.staff.tooltip.summon." + "attack_type." + attackType.toLowerCase(Locale.ROOT));

            world.addFreshEntity(entity);

            summonedEntity.setAttackType(AttackType.valueOf(attackType));

            summonedEntity.setGoals();
            summonedEntity.setNearbyType(SummonedEntity.NearbyType.PLAYER);
            summonedEntity.registerNearbyTypeGoal(SummonedEntity.NearbyType.PLAYER);
        }

        ((Mob)entity).setPersistenceRequired();
    }

    /**
     * Places the mob at the block's centre and one block above it; for block (10, 63, -4) the mob
     * goes to (10.5, 64, -3.5).
     */
    public static LivingEntity getEntity(StaffEntityType entityType, Vec3i position, Level world) {
        return switch (entityType) {
            // A null kind throws a RuntimeException here rather than failing later.
            case null -> throw new RuntimeException("wtf?");
            case ZOMBIE -> new SummonedZombieEntity(world, position.getX() + 0.5, position.getY() + 1, position.getZ() + 0.5);
            case SPIDER -> new SummonedKingSpiderEntity(world, position.getX() + 0.5, position.getY() + 1, position.getZ() + 0.5);
            case KNIGHT -> new SummonedGoldKnight(world, position.getX() + 0.5, position.getY() + 1, position.getZ() + 0.5);
            case SCORPION -> new SummonedGiantScorpion(world, position.getX() + 0.5, position.getY() + 1, position.getZ() + 0.5);
            case EVOKER -> new SummonedEvoker(world, position.getX() + 0.5, position.getY() + 1, position.getZ() + 0.5);
        };
    }
}
