/*
 * Exercises how summons think and act in a simulated World: choosing and returning targets,
 * following their owner or guard post, taking equipment, and surviving save and load. Each test
 * gets a fresh World with an owner at (0.5, 0.5) facing south and looking down 28 degrees, so
 * using a stone staff drops a summoned zombie on the ground in front of them. Other entities are
 * created from a type and added at height 64. The world is then ticked either a fixed number of
 * times or until a condition holds, and assertions read targets, distances, slots and saved tags
 * from the live entities.
 */
package dev.jalvino.conjurersdream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.jalvino.conjurersdream.block.CDBlocks;
import dev.jalvino.conjurersdream.block.entity.GuardPostBlockEntity;
import dev.jalvino.conjurersdream.entity.CDEntities;
import dev.jalvino.conjurersdream.entity.SummonedCaveSpider;
import dev.jalvino.conjurersdream.entity.SummonedEntity;
import dev.jalvino.conjurersdream.entity.SummonedVex;
import dev.jalvino.conjurersdream.entity.SummonedZombieEntity;
import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.entity.goal.NearestAttackableTargetNotSelfGoal;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class MindsTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts with its own World
     * and owner.
     */
    final World world = new World();
    final ServerPlayer owner = world.player(0.5, 0.5, 0, 28);

    /**
     * Right-clicks with a stone staff in the owner's main hand and takes the last
     * SummonedZombieEntity in the world's list as the one just made.
     */
    SummonedZombieEntity zombie() {
        world.hold(owner, "stone_staff");
        owner.gameMode.rightClick(InteractionHand.MAIN_HAND);
        return world.all(SummonedZombieEntity.class).getLast();
    }

    <T extends LivingEntity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.create(world.level);
        entity.setPos(x, 64, z);
        world.level.addFreshEntity(entity);
        return entity;
    }

    @Test
    void aSummonFightsAMonsterThatFightsBack() {
        SummonedZombieEntity summon = zombie();
        var monster = spawn(EntityType.ZOMBIE, 6.5, 3.5);
        // a fight may start past 60 ticks, as targets are looked for now and then
        tickUntil(200, () -> monster.equals(summon.getTarget()) && summon.equals(monster.getTarget())
                && monster.getHealth() < monster.getMaxHealth());
    }

    @Test
    void twoSummonsThatFightBackTargetEachOtherOnce() {
        var spider = spawn(CDEntities.SUMMONED_CAVE_SPIDER.get(), 3.5, 3.5);
        var otherSpider = spawn(CDEntities.SUMMONED_CAVE_SPIDER.get(), 5.5, 3.5);
        // Setting one spider's target makes the other target it back at once, with no tick in
        // between.
        spider.setTarget(otherSpider);
        assertTrue(spider.getTarget() == otherSpider && otherSpider.getTarget() == spider);
        // A zombie that targets a spider which already has a target still pulls that spider's
        // target onto itself.
        SummonedZombieEntity summon = zombie();
        summon.setTarget(spider);
        assertTrue(summon.getTarget() == spider && spider.getTarget() == summon);
    }

    @Test
    void eachAttackTypeAllowsItsTargetsButNeverTheOwnerOrASummon() {
        SummonedZombieEntity summon = zombie();
        var monster = spawn(EntityType.ZOMBIE, 3.5, 3.5);
        var animal = spawn(EntityType.ARMADILLO, -2.5, 3.5);
        ServerPlayer stranger = world.player(0.5, 6.5, 0, 0);
        var otherSummon = spawn(CDEntities.SUMMONED_SPIDER.get(), 0.5, 8.5);
        // Expected targets for each mode, in the order world.all lists them: the monster only,
        // then the animal too, then the stranger too.
        Map<AttackType, List<LivingEntity>> allowed = Map.of(
                AttackType.HOSTILES, List.of(monster),
                AttackType.NON_PLAYER, List.of(monster, animal),
                AttackType.EXCEPT_SUMMONER, List.of(monster, animal, stranger));
        allowed.forEach((type, targets) -> {
            summon.setAttackType(type);
            // The conditions are fetched again after each mode change, since they are built from
            // the summon.
            var conditions = NearestAttackableTargetNotSelfGoal.getTargetingConditions(summon);
            // The summon itself, its owner and the other summon appear in no expected list, so all
            // three must fail the test in every mode.
            assertEquals(targets, world.all(LivingEntity.class).stream().filter(e -> conditions.test(summon, e)).toList(), type.name());
        });
        // No tick has run, so this only checks the target the summon was left with by summoning.
        assertTrue(List.of(owner, otherSummon).stream().noneMatch(e -> e == summon.getTarget()));
    }

    @Test
    void aSpiderSpawnedByAKingSparesTheKingsSummoner() {
        ServerPlayer stranger = world.player(6.5, 0.5, 0, 0);
        // The spider's direct owner is a random id that matches no entity, while its main owner is
        // the test's owner; the only other player, the stranger, must become its target.
        SummonedCaveSpider spider = new SummonedCaveSpider(world.level, 3.5, 64, 3.5);
        spider.setAttackType(AttackType.EXCEPT_SUMMONER);
        spider.setOwnerUUID(java.util.UUID.randomUUID());
        spider.setDataMainOwnerUuid(owner.getUUID());
        world.level.addFreshEntity(spider);
        // Stops at the first tick that leaves the spider with a target, after at most 100.
        for (int i = 0; i < 100 && spider.getTarget() == null; i++) {
            world.tick(1);
        }
        assertEquals(stranger, spider.getTarget());
    }

    @Test
    void summonsFollowTheirOwnerAndPostBoundOnesTheirPost() {
        SummonedZombieEntity summon = zombie();
        world.tick(5);
        // Eleven blocks away the summon must walk back rather than jump, so three ticks later it
        // is still more than 9 blocks off.
        summon.teleportTo(0.5, 64, 11.5);
        world.tick(3);
        assertTrue(summon.distanceTo(owner) > 9, "walks, does not jump back");
        tickUntil(80, () -> summon.distanceTo(owner) <= 2);
        // Fifteen blocks away it must instead be teleported to within a block of the owner in two
        // ticks.
        summon.teleportTo(0.5, 64, 15.5);
        world.tick(2);
        assertTrue(summon.distanceTo(owner) < 1, "teleported");
        // A spectator owner is not followed: from the same fifteen blocks the summon stays more
        // than 12 blocks away.
        owner.gameMode.changeGameModeForPlayer(GameType.SPECTATOR);
        summon.teleportTo(0.5, 64, 15.5);
        world.tick(5);
        assertTrue(summon.distanceTo(owner) > 12);

        // Placing the post with flag 3 gives it a block entity; using a stone staff on that entity
        // with the owner's id leads, within 61 ticks, to a post-bound summon.
        BlockPos post = new BlockPos(20, 64, 20);
        world.level.setBlock(post, CDBlocks.GUARD_POST.get().defaultBlockState(), 3);
        ((GuardPostBlockEntity) world.level.getBlockEntity(post)).useStaff(new ItemStack(World.item("stone_staff")), owner.getUUID());
        world.tick(61);
        // The first totem-bound summon is taken as the guard, and getEntity gives the mob behind
        // the SummonedEntity.
        Mob guard = (Mob) world.all(SummonedEntity.class).stream().filter(SummonedEntity::isTotemBound).findFirst().orElseThrow().getEntity();
        // Forty blocks from the post it walks, so after 100 ticks it is nearer than 36 blocks but
        // still farther than 5.
        guard.teleportTo(60.5, 64, 20.5);
        world.tick(100);
        assertTrue(guard.distanceToSqr(post.getCenter()) < 36 * 36 && guard.distanceToSqr(post.getCenter()) > 5 * 5, "walked back");
        // Sixty-five blocks from the post it must be within 3 blocks of the centre in 20 ticks,
        // too far to cover on foot.
        guard.teleportTo(20.5, 64, 85.5);
        tickUntil(20, () -> guard.distanceToSqr(post.getCenter()) < 3 * 3);
    }

    /**
     * The condition is checked before each tick, so one that already holds costs no ticks; the
     * final assertion fails the test if the budget ran out first.
     */
    void tickUntil(int ticks, BooleanSupplier done) {
        for (int i = 0; i < ticks && !done.getAsBoolean(); i++) {
            world.tick(1);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    void theRevenantWearsWhatItIsGivenAndPicksUpOnlyArmourAndSwords() {
        SummonedZombieEntity revenant = zombie();
        // The summon shows the name Revenant and has Speed at amplifier 1, that is level II.
        assertEquals("Revenant", revenant.getDisplayName().getString());
        assertEquals(1, revenant.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        // Giving a helmet twice swaps them: the hand ends empty, the second helmet is worn and the
        // first lies in the world as an item entity, which is then removed.
        owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_HELMET));
        owner.gameMode.rightClick(revenant, InteractionHand.MAIN_HAND);
        ItemStack second = new ItemStack(Items.IRON_HELMET);
        owner.setItemInHand(InteractionHand.MAIN_HAND, second);
        owner.gameMode.rightClick(revenant, InteractionHand.MAIN_HAND);
        assertTrue(owner.getMainHandItem().isEmpty());
        assertEquals(second, revenant.getItemBySlot(EquipmentSlot.HEAD));
        assertEquals(Items.IRON_HELMET, world.all(ItemEntity.class).getFirst().getItem().getItem());
        world.all(ItemEntity.class).getFirst().discard();

        // A stick and a sword are dropped at its feet; after two ticks only the sword has been
        // picked up into the main hand, and the stick is still there.
        ItemEntity stick = new ItemEntity(world.level, revenant.getX(), 64, revenant.getZ(), new ItemStack(Items.STICK));
        ItemEntity sword = new ItemEntity(world.level, revenant.getX(), 64, revenant.getZ(), new ItemStack(Items.IRON_SWORD));
        world.level.addFreshEntity(stick);
        world.level.addFreshEntity(sword);
        world.tick(2);
        assertEquals(sword.getItem(), revenant.getItemBySlot(EquipmentSlot.MAINHAND));
        assertTrue(stick.isAlive());
        // Discarding the revenant drops two more items beside the stick, making three item
        // entities.
        revenant.discard();
        assertEquals(3, world.all(ItemEntity.class).size());
    }

    @Test
    void everySummonKeepsItsStateAcrossSaveAndLoad() {
        // Each of the seven summon types is set up, saved without its id, loaded into a freshly
        // created entity of the same type and compared field by field.
        for (var type : List.of(CDEntities.SUMMONED_ZOMBIE, CDEntities.SUMMONED_SPIDER, CDEntities.SUMMONED_CAVE_SPIDER,
                CDEntities.SUMMONED_GOLD_KNIGHT, CDEntities.SUMMONED_EVOKER, CDEntities.SUMMONED_VEX, CDEntities.SUMMONED_SCORPION)) {
            var saved = (SummonedEntity) type.get().create(world.level);
            saved.setOwnerUUID(owner.getUUID());
            saved.setAttackType(AttackType.EXCEPT_SUMMONER);
            ((NeutralMob) saved).setRemainingPersistentAngerTime(77);
            saved.setTotemPos(new BlockPos(1, 2, 3));
            saved.setNearbyType(SummonedEntity.NearbyType.CAMPFIRE);
            // The cave spider and the vex also carry a main owner, which is set and checked
            // separately.
            if (saved instanceof SummonedCaveSpider spider) {
                spider.setDataMainOwnerUuid(owner.getUUID());
            } else if (saved instanceof SummonedVex vex) {
                vex.setDataMainOwnerUuid(owner.getUUID());
            }
            // saveWithoutId writes the entity's data to a new tag without its type id, and load
            // reads it back into the fresh entity.
            CompoundTag tag = saved.getEntity().saveWithoutId(new CompoundTag());
            var loaded = (SummonedEntity) type.get().create(world.level);
            loaded.getEntity().load(tag);
            String name = type.getId().getPath();
            assertEquals(owner.getUUID(), loaded.getOwnerUUID(), name);
            assertEquals(AttackType.EXCEPT_SUMMONER, loaded.getAttackType(), name);
            assertEquals(77, ((NeutralMob) loaded).getRemainingPersistentAngerTime(), name);
            assertEquals(new BlockPos(1, 2, 3), loaded.getTotemPos(), name);
            assertEquals(SummonedEntity.NearbyType.CAMPFIRE, loaded.getNearbyType(), name);
            if (loaded instanceof SummonedCaveSpider spider) {
                assertEquals(owner.getUUID(), spider.getMainOwnerUUID(), name);
            } else if (loaded instanceof SummonedVex vex) {
                assertEquals(owner.getUUID(), vex.getMainOwnerUUID(), name);
                // A loaded vex gets its target goal again, with no spell to give it.
                vex.setPos(10.5, 64, 10.5);
                world.level.addFreshEntity(vex);
                var monster = spawn(EntityType.ZOMBIE, 14.5, 10.5);
                tickUntil(100, () -> monster.equals(vex.getTarget()));
            }
            assertNotEquals(null, loaded.getEntity().getUUID());
        }
    }
}
