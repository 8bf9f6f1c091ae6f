/*
 * Drives the guard post through its life in a test world. The constructor has the player place a
 * post at (0, 64, 3), and putStaff sets a staff's attack mode before right-clicking the post with
 * it. The tests tick the world to follow the post from ACTIVATING to a summoned mob, swap, return
 * and drop the staff, compare saved, reloaded and client copies, and run the block's client
 * animation.
 */
package dev.jalvino.conjurersdream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.jalvino.conjurersdream.block.GuardPostBlock;
import dev.jalvino.conjurersdream.block.entity.GuardPostBlockEntity;
import dev.jalvino.conjurersdream.entity.SummonedEntity;
import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.item.components.CDComponents;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class GuardPostTest {
    final World world = new World();
    final ServerPlayer player = world.player(0.5, 0.5, 0, 28);
    /**
     * The constructor reads the block entity here, so a post placed anywhere else leaves post
     * null.
     */
    final BlockPos pos = new BlockPos(0, 64, 3);
    GuardPostBlockEntity post;

    GuardPostTest() {
        world.hold(player, "guard_post");
        player.gameMode.rightClick(InteractionHand.MAIN_HAND);
        post = (GuardPostBlockEntity) world.level.getBlockEntity(pos);
    }

    ItemStack putStaff(String name, AttackType mode) {
        ItemStack staff = world.hold(player, name);
        // The mode rides on the stack as a STAFF_TYPE component, by name, before the click.
        staff.set(CDComponents.STAFF_TYPE.get(), mode.toName());
        player.gameMode.rightClick(InteractionHand.MAIN_HAND);
        // Returned so tests can compare it with what the post holds or drops.
        return staff;
    }

    SummonedEntity mob() {
        return world.all(SummonedEntity.class).getFirst();
    }

    @Test
    void aStaffOnThePostKeepsItsMobAlive() {
        BlockState placed = world.level.getBlockState(pos);
        // 7/16 = 0.4375 is the top of the placed block's shape.
        assertEquals(7.0 / 16, placed.getShape(world.level, pos).bounds().maxY, 1e-9);
        // Light 2 while the post is off; 15 once its mob is out.
        assertEquals(2, placed.getLightEmission());
        ItemStack staff = putStaff("gold_staff", AttackType.NON_PLAYER);
        assertTrue(player.getMainHandItem().isEmpty());
        assertEquals(GuardPostBlockEntity.State.ACTIVATING, post.state);
        // After 59 ticks of ACTIVATING there is no mob yet, only soul fire flames; the 60th tick
        // summons it.
        world.tick(59);
        assertEquals(List.of(), world.all(SummonedEntity.class));
        assertTrue(world.level.effects.stream().anyMatch(e -> e.what() == ParticleTypes.SOUL_FIRE_FLAME));
        world.tick(1);
        SummonedEntity mob = mob();
        // The larger of the x and z block offsets is 1, so the mob stands in one of the eight
        // columns around the post.
        assertEquals(1, Math.max(Math.abs(mob.getEntity().blockPosition().getX() - pos.getX()), Math.abs(mob.getEntity().blockPosition().getZ() - pos.getZ())));
        assertEquals(player, mob.getOwner());
        assertEquals(AttackType.NON_PLAYER, mob.getAttackType());
        assertEquals(pos, mob.getTotemPos());
        assertEquals(SummonedEntity.NearbyType.CAMPFIRE, mob.getNearbyType());
        assertEquals(15, world.level.getBlockState(pos).getLightEmission());
        assertEquals(staff, post.stack);

        // A dead mob comes back: 60 ticks waiting, 60 activating.
        world.tick(1);
        mob.getEntity().kill();
        // Killed one tick after the summon, the mob is still missing 119 ticks later; by 121, that
        // is 60 waiting plus 60 activating, the post has a new one.
        world.tick(119);
        assertEquals(List.of(), world.all(SummonedEntity.class));
        world.tick(2);
        assertNotEquals(mob, mob());
    }

    @Test
    void rightClickingAgainReturnsOrSwapsTheStaff() {
        ItemStack gold = putStaff("gold_staff", AttackType.HOSTILES);
        world.tick(60);
        SummonedEntity knight = mob();
        // A second staff ends the first mob, drops the old staff for the player and restarts
        // ACTIVATING with the new one.
        ItemStack iron = putStaff("iron_staff", AttackType.HOSTILES);
        ItemEntity dropped = world.all(ItemEntity.class).getFirst();
        assertEquals(gold, dropped.getItem());
        assertFalse(dropped.hasPickUpDelay());
        assertEquals(player.getUUID(), dropped.getTarget());
        assertFalse(knight.getEntity().isAlive());
        assertEquals(iron, post.stack);
        assertEquals(GuardPostBlockEntity.State.ACTIVATING, post.state);

        // shrink(1) empties a one-item stack, so this click is made with an empty hand.
        world.hold(player, "stone_staff").shrink(1);
        player.gameMode.rightClick(InteractionHand.MAIN_HAND);
        assertEquals(GuardPostBlockEntity.State.OFF, post.state);
        assertNull(post.stack);
        assertFalse(world.level.getBlockState(pos).getValue(GuardPostBlock.ACTIVE));
    }

    @Test
    void breakingThePostDropsTheStaffAtItsCornerAndRemovesTheMob() {
        ItemStack staff = putStaff("stone_staff", AttackType.HOSTILES);
        world.tick(60);
        SummonedEntity zombie = mob();
        // false: the block itself drops no item, so the only item entity is the staff.
        world.level.destroyBlock(pos, false);
        ItemEntity dropped = world.all(ItemEntity.class).getFirst();
        assertEquals(staff, dropped.getItem());
        // Dropped at the block's corner coordinates, not its center.
        assertEquals(List.of(0.0, 64.0, 3.0), List.of(dropped.getX(), dropped.getY(), dropped.getZ()));
        assertFalse(zombie.getEntity().isAlive());
    }

    @Test
    void savingAndLoadingKeepsStateStaffOwnerAndMob() {
        putStaff("diamond_staff", AttackType.EXCEPT_SUMMONER);
        world.tick(60);
        // Without metadata: no id or position, only the post's own data.
        CompoundTag saved = post.saveWithoutMetadata(RegistryAccess.BUILTIN);
        // A fresh entity at the same spot loads the tag and gets back state, owner, mob UUID,
        // staff and mode.
        GuardPostBlockEntity loaded = new GuardPostBlockEntity(pos, world.level.getBlockState(pos));
        loaded.loadWithComponents(saved, RegistryAccess.BUILTIN);
        assertEquals(GuardPostBlockEntity.State.ACTIVE, loaded.state);
        assertEquals(player.getUUID(), loaded.ownerUUID);
        assertEquals(mob().getEntity().getUUID(), loaded.mobId);
        assertEquals(World.item("diamond_staff"), loaded.stack.getItem());
        assertEquals("EXCEPT_SUMMONER", loaded.stack.get(CDComponents.STAFF_TYPE.get()));
        // Reloaded in place, the post finds its living mob again and summons no other.
        post.mob = null;
        post.loadWithComponents(saved, RegistryAccess.BUILTIN);
        // 100 ticks exceed the 60 activating would take, so a lost mob would have been replaced by
        // now.
        world.tick(100);
        assertEquals(List.of(mob()), world.all(SummonedEntity.class));
        assertEquals(mob(), post.mob);

        // The client's copy gets the same through the update tag.
        GuardPostBlockEntity client = new GuardPostBlockEntity(pos, world.level.getBlockState(pos));
        // The client copy is filled only through the update tag, as a client would receive it.
        client.handleUpdateTag(post.getUpdateTag(RegistryAccess.BUILTIN), RegistryAccess.BUILTIN);
        assertEquals(post.mobId, client.mobId);
        assertNotNull(client.stack);

        // A saved State is read back when no mob was saved, and the block then shows it is off.
        CompoundTag activating = new CompoundTag();
        // A tag with only State: 1 reads back as ACTIVATING.
        activating.putInt("State", 1);
        post.loadWithComponents(activating, RegistryAccess.BUILTIN);
        assertEquals(GuardPostBlockEntity.State.ACTIVATING, post.state);
        assertFalse(world.level.getBlockState(pos).getValue(GuardPostBlock.ACTIVE));
    }

    @Test
    void anActivePostSmokesCracklesAndSparksOnTheClient() {
        ClientLevel client = new ClientLevel();
        // Only the state value is changed; the server level's block is not.
        BlockState active = world.level.getBlockState(pos).setValue(GuardPostBlock.ACTIVE, true);
        for (int i = 0; i < 200; i++) {
            active.getBlock().animateTick(active, client, pos, client.random);
        }
        List<Object> shown = client.effects.stream().map(e -> e.what()).toList();
        // Each of the 200 calls adds exactly one smoke particle; crackle and lava show up at least
        // once over them.
        assertEquals(200, shown.stream().filter(ParticleTypes.SMOKE::equals).count());
        assertTrue(shown.contains(SoundEvents.CAMPFIRE_CRACKLE) && shown.contains(ParticleTypes.LAVA));
        // With the level's own state, not ACTIVE, the call adds no effect.
        active.getBlock().animateTick(world.level.getBlockState(pos), client, pos, client.random);
        assertEquals(shown.size(), client.effects.size());
    }
}
