/*
 * Checks when hits on a player are passed to that player's summons: summon has a player
 * right-click with a staff and returns the newest summon, and each test hurts the owner, then
 * compares health on owner and summons.
 */
package dev.jalvino.conjurersdream;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.jalvino.conjurersdream.entity.SummonedEntity;
import dev.jalvino.conjurersdream.item.staff.StaffItem;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class DamageRedirectTest {
    final World world = new World();
    final ServerPlayer owner = world.player(0.5, 0.5, 0, 28);
    /**
     * Never added to the level; it only serves as the source of the mob attack.
     */
    final LivingEntity zombie = EntityType.ZOMBIE.create(world.level);

    LivingEntity summon(ServerPlayer player, String staff) {
        world.hold(player, staff);
        player.gameMode.rightClick(InteractionHand.MAIN_HAND);
        return world.all(SummonedEntity.class).getLast().getEntity();
    }

    @Test
    void nearbyKnightsAndEvokersTakeTheirOwnersHitsThreefold() {
        LivingEntity knight = summon(owner, "gold_staff");
        LivingEntity evoker = summon(owner, "diamond_staff");
        owner.hurt(owner.damageSources().mobAttack(zombie), 4);
        // 4 damage on the owner becomes 12 (4 × 3) on each of the knight and the evoker, and the
        // owner stays at 20.
        assertEquals(20, owner.getHealth(), 0.001);
        assertEquals(knight.getMaxHealth() - 12, knight.getHealth(), 0.001);
        assertEquals(evoker.getMaxHealth() - 12, evoker.getHealth(), 0.001);
    }

    @Test
    void hitsTheOwnerIgnoresInCreativeOrUnderFireResistanceReachNoSummon() {
        LivingEntity knight = summon(owner, "gold_staff");
        // Creative mode, then fire resistance against fire, each leave the owner unhurt, so no hit
        // reaches the knight.
        owner.gameMode.changeGameModeForPlayer(GameType.CREATIVE);
        owner.hurt(owner.damageSources().mobAttack(zombie), 4);
        owner.gameMode.changeGameModeForPlayer(GameType.SURVIVAL);
        owner.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 100, 0));
        owner.hurt(owner.damageSources().onFire(), 4);
        assertEquals(20, owner.getHealth(), 0.001);
        assertEquals(knight.getMaxHealth(), knight.getHealth());
    }

    @Test
    void othersKnightsFarKnightsAndLonePlayersLeaveTheDamageAlone() {
        // Twenty blocks from the owner along x, with a knight of its own.
        ServerPlayer stranger = world.player(20.5, 0.5, 0, 28);
        LivingEntity strangers = summon(stranger, "gold_staff");
        // A knight at z 60, far from the owner, given the owner's UUID directly.
        LivingEntity far = StaffItem.getEntity(StaffItem.StaffEntityType.KNIGHT, new BlockPos(0, 63, 60), world.level);
        ((SummonedEntity) far).setOwnerUUID(owner.getUUID());
        world.level.addFreshEntity(far);
        owner.hurt(owner.damageSources().mobAttack(zombie), 4);
        // 20 − 4 = 16: the owner keeps the whole hit.
        assertEquals(16, owner.getHealth(), 0.001);
        assertEquals(strangers.getMaxHealth(), strangers.getHealth());
        assertEquals(far.getMaxHealth(), far.getHealth());
    }
}
