/*
 * Tests how the staves are used: summoning where the player looks, durability and cooldown,
 * refusing a second summon, recalling summons by crouching on a block, and cycling the attack mode
 * by crouching at the air. Each test puts a staff in a World player's main hand and right-clicks,
 * then reads the summons from world.all and the message from the player's last action bar.
 * Repeated uses are spaced by 21 ticks of world time. Aim decides the action: with a pitch of 28
 * the player hits the ground, and with a pitch of -60 they aim at the air.
 */
package dev.jalvino.conjurersdream;

import static dev.jalvino.conjurersdream.World.lastActionBar;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.jalvino.conjurersdream.entity.SummonedEntity;
import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.item.components.CDComponents;
import dev.jalvino.conjurersdream.item.staff.StaffItem;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class StaffTest {
    final World world = new World();
    // Facing south and looking down 28 degrees, a player at (0.5, 0.5) aims at the ground block (0, 63, 3).
    final ServerPlayer player = world.player(0.5, 0.5, 0, 28);

    /**
     * Right-clicks with the named staff and returns the newest SummonedEntity.
     */
    SummonedEntity summon(String staff) {
        world.hold(player, staff);
        player.gameMode.rightClick(InteractionHand.MAIN_HAND);
        return (SummonedEntity) world.all(SummonedEntity.class).getLast();
    }

    @Test
    void eachStaffSummonsItsMobWhereThePlayerLooks() {
        // Each staff is mapped to its mob and to its maximum durability; the netherite staff has
        // none, so it takes no damage when used.
        Map<String, String> mobs = Map.of("stone_staff", "summoned_zombie", "iron_staff", "summoned_spider",
                "gold_staff", "summoned_gold_knight", "diamond_staff", "summoned_evoker", "netherite_staff", "summoned_scorpion");
        Map<String, Integer> durability = Map.of("stone_staff", 10, "iron_staff", 10, "gold_staff", 60, "diamond_staff", 60, "netherite_staff", 0);
        mobs.forEach((staff, mob) -> {
            // Every mob stands on top of the ground block (0, 63, 3) at its centre (0.5, 64, 3.5),
            // is owned by the player, is in HOSTILES mode and does not despawn.
            ItemStack stack = world.hold(player, staff);
            player.gameMode.rightClick(InteractionHand.MAIN_HAND);
            LivingEntity summoned = world.all(LivingEntity.class).getLast();
            assertEquals("conjurersdream:" + mob, EntityType.getKey(summoned.getType()).toString());
            assertEquals(new Vec3(0.5, 64, 3.5), summoned.position());
            assertEquals(player, ((SummonedEntity) summoned).getOwner());
            assertEquals(AttackType.HOSTILES, ((SummonedEntity) summoned).getAttackType());
            assertTrue(((Mob) summoned).isPersistenceRequired());
            // It faces the player: looking north, back toward the player.
            assertEquals(180, Math.abs(summoned.getYRot()), 1);
            // A damageable staff loses one point per summon, and every staff item goes on
            // cooldown.
            assertEquals(durability.get(staff), stack.getMaxDamage());
            assertEquals(durability.get(staff) > 0 ? 1 : 0, stack.getDamageValue());
            assertTrue(player.getCooldowns().isOnCooldown(stack.getItem()));
            // The action bar must show the translated hostiles text, not the bare key.
            assertEquals(Component.translatable("item.staff.tooltip.summon.attack_type.hostiles").getString(), lastActionBar(player));
            assertFalse(lastActionBar(player).startsWith("item."), "the key resolves through the lang file");
            world.tick(1);
            assertTrue(summoned.isAlive());
        });
        // Summoning left smoke particles in the level.
        assertTrue(world.level.effects.stream().anyMatch(e -> e.what() == ParticleTypes.SMOKE));
        // They come back to the player, within the 10 blocks where following starts; once there a
        // random stroll may take them off again. A stroll or look at the following goal's priority
        // or above may hold it back for a few seconds first.
        player.teleportTo(0.5, 64, -30.5);
        // Mobs are collected over all 100 ticks rather than checked only at the end; by the end
        // the set must hold every mob in the world.
        Set<Mob> back = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            world.tick(1);
            world.all(Mob.class).stream().filter(mob -> mob.distanceTo(player) < 10).forEach(back::add);
        }
        assertEquals(Set.copyOf(world.all(Mob.class)), back);
    }

    @Test
    void aSecondSummonIsRefusedWhileTheFirstIsNear() {
        summon("stone_staff");
        // After 21 ticks a second use adds no summon and costs no durability, and the message says
        // one is already owned.
        world.tick(21);
        ItemStack staff = player.getMainHandItem();
        player.gameMode.rightClick(InteractionHand.MAIN_HAND);
        assertEquals(1, world.all(SummonedEntity.class).size());
        assertEquals(1, staff.getDamageValue());
        assertEquals(Component.translatable("item.staff.tooltip.already_owned").getString(), lastActionBar(player));
    }

    @Test
    void aStaffBreaksOnItsLastSummon() {
        ItemStack staff = world.hold(player, "stone_staff");
        // At damage 9 of 10, the use that reaches 10 breaks the staff and leaves the stack empty.
        staff.setDamageValue(9);
        player.gameMode.rightClick(InteractionHand.MAIN_HAND);
        assertTrue(staff.isEmpty());
    }

    @Test
    void noGroundWithinReachSummonsNothing() {
        // High above the floor, the 5-block ray and the 10 blocks below its end are all air.
        player.moveTo(0.5, 100, 0.5, 0, 28);
        ItemStack staff = world.hold(player, "stone_staff");
        // useOn is called directly with a hit on a block in the air; with no ground within reach
        // no summon appears and no durability is spent.
        BlockHitResult air = new BlockHitResult(new Vec3(0.5, 98, 3), Direction.UP, new BlockPos(0, 97, 3), false);
        staff.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, air));
        assertEquals(List.of(), world.all(SummonedEntity.class));
        assertEquals(0, staff.getDamageValue());
    }

    @Test
    void crouchingOnABlockRecallsOnlyOwnNearUnboundSummons() {
        // Four zombies are set up: the player's first, bound to a totem position; the player's
        // second, unbound and near; another player's; and one owned by the player but 45 blocks
        // away. Crouching and using the staff on a block recalls only the second, which leaves
        // three.
        summon("stone_staff").setTotemPos(new BlockPos(2, 64, 2));
        world.tick(21);
        LivingEntity mine = summon("stone_staff").getEntity();
        ServerPlayer other = world.player(5.5, 0.5, 0, 28);
        world.hold(other, "stone_staff");
        other.gameMode.rightClick(InteractionHand.MAIN_HAND);
        world.tick(21);
        LivingEntity far = StaffItem.getEntity(StaffItem.StaffEntityType.ZOMBIE, new BlockPos(45, 63, 0), world.level);
        ((SummonedEntity) far).setOwnerUUID(player.getUUID());
        world.level.addFreshEntity(far);
        player.setShiftKeyDown(true);
        player.gameMode.rightClick(InteractionHand.MAIN_HAND);
        List<SummonedEntity> left = world.all(SummonedEntity.class);
        assertEquals(3, left.size());
        assertFalse(mine.isAlive());
        assertEquals(Component.translatable("item.staff.tooltip.summon.retrieved").getString(), lastActionBar(player));
    }

    @Test
    void crouchingAtTheAirCyclesTheModeForStaffAndSummons() {
        SummonedEntity zombie = summon("stone_staff");
        ItemStack staff = player.getMainHandItem();
        player.setShiftKeyDown(true);
        // Looking 60 degrees up aims at the air, and each use moves the mode one step: from
        // HOSTILES to EXCEPT_SUMMONER, NON_PLAYER, HOSTILES and back to EXCEPT_SUMMONER.
        player.setXRot(-60);
        for (AttackType mode : List.of(AttackType.EXCEPT_SUMMONER, AttackType.NON_PLAYER, AttackType.HOSTILES, AttackType.EXCEPT_SUMMONER)) {
            world.tick(21);
            player.gameMode.rightClick(InteractionHand.MAIN_HAND);
            // The staff stores the mode's name in its data component, and the zombie it summoned
            // takes the same mode.
            assertEquals(mode.toName(), staff.get(CDComponents.STAFF_TYPE.get()));
            assertEquals(mode, zombie.getAttackType());
            assertEquals(Component.translatable(mode.toItemTranslatable()).getString(), lastActionBar(player));
        }
        // The next summon takes the staff's mode.
        zombie.getEntity().discard();
        world.tick(21);
        player.setShiftKeyDown(false);
        player.setXRot(28);
        player.gameMode.rightClick(InteractionHand.MAIN_HAND);
        assertEquals(AttackType.EXCEPT_SUMMONER, world.all(SummonedEntity.class).getLast().getAttackType());
        // A summoned knight, cycled from HOSTILES to EXCEPT_SUMMONER, picks its next target by the new mode.
        world.all(SummonedEntity.class).getLast().getEntity().discard();
        Mob knight = (Mob) summon("gold_staff").getEntity();
        // The stranger stands eight blocks south of the player, five blocks from the knight.
        ServerPlayer stranger = world.player(0.5, 8.5, 0, 0);
        world.tick(21);
        player.setShiftKeyDown(true);
        player.setXRot(-60);
        player.gameMode.rightClick(InteractionHand.MAIN_HAND);
        // The knight gets up to 200 ticks to find a target, and it must pick the stranger.
        for (int i = 0; i < 200 && knight.getTarget() == null; i++) {
            world.tick(1);
        }
        assertEquals(stranger, knight.getTarget());
    }

    @Test
    void anUnknownStoredModeCyclesAsHostiles() {
        ItemStack staff = world.hold(player, "stone_staff");
        // A stored value that names no mode is read as HOSTILES, so one cycle step stores
        // EXCEPT_SUMMONER.
        staff.set(CDComponents.STAFF_TYPE.get(), "SOMETHING");
        player.setShiftKeyDown(true);
        player.setXRot(-60);
        player.gameMode.rightClick(InteractionHand.MAIN_HAND);
        assertEquals("EXCEPT_SUMMONER", staff.get(CDComponents.STAFF_TYPE.get()));
    }
}
