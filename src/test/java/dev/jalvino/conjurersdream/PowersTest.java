/*
 * Tests each staff summon's special powers in a simulated World with the owner at (0.5, 0.5)
 * facing south and a stranger seven blocks west. Each test summons one mob through its staff,
 * places zombies, an evoker or players around it, and then either calls its hurt and attack
 * methods directly or ticks the world. Checks cover potion effects, the entities it spawns,
 * projectile and knockback motion, health and particles. Results are read back from world.all, so
 * earlier spawns must be discarded wherever a later count or first element depends on them.
 */
package dev.jalvino.conjurersdream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.jalvino.conjurersdream.entity.SummonedCaveSpider;
import dev.jalvino.conjurersdream.entity.SummonedEntity;
import dev.jalvino.conjurersdream.entity.SummonedEvoker;
import dev.jalvino.conjurersdream.entity.SummonedGiantScorpion;
import dev.jalvino.conjurersdream.entity.SummonedGoldKnight;
import dev.jalvino.conjurersdream.entity.SummonedKingSpiderEntity;
import dev.jalvino.conjurersdream.entity.SummonedVex;
import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.particle.CDParticles;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Explosion;

import org.junit.jupiter.api.Test;

class PowersTest {
    final World world = new World();
    final ServerPlayer owner = world.player(0.5, 0.5, 0, 28);
    final ServerPlayer stranger = world.player(-6.5, 0.5, 0, 0);

    <T extends SummonedEntity> T summon(String staff, Class<T> type) {
        world.hold(owner, staff);
        owner.gameMode.rightClick(InteractionHand.MAIN_HAND);
        return world.all(type).getLast();
    }

    /**
     * Creates a zombie at height 64 at x and z and adds it to the level.
     */
    Zombie zombie(double x, double z) {
        Zombie zombie = EntityType.ZOMBIE.create(world.level);
        zombie.setPos(x, 64, z);
        world.level.addFreshEntity(zombie);
        return zombie;
    }

    @Test
    void theKingSpiderCallsCaveSpidersWhenAStrangerHurtsIt() {
        SummonedKingSpiderEntity king = summon("iron_staff", SummonedKingSpiderEntity.class);
        // Strength at amplifier 2, that is level III.
        assertEquals(2, king.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
        // A hit from its own owner calls no spiders.
        king.hurt(king.damageSources().mobAttack(owner), 1);
        assertEquals(List.of(), world.all(SummonedCaveSpider.class));
        // After the switch to NON_PLAYER, a stranger's hit calls three cave spiders owned by the
        // king, with the player as their main owner and the king's mode copied to them.
        king.setAttackType(AttackType.NON_PLAYER);
        king.hurt(king.damageSources().mobAttack(stranger), 1);
        List<SummonedCaveSpider> spiders = world.all(SummonedCaveSpider.class);
        assertEquals(3, spiders.size());
        for (SummonedCaveSpider spider : spiders) {
            assertEquals(king.getUUID(), spider.getOwnerUUID());
            assertEquals(owner.getUUID(), spider.getMainOwnerUUID());
            assertEquals(AttackType.NON_PLAYER, spider.getAttackType());
        }
        // Its anger now has to run out first.
        king.hurt(king.damageSources().mobAttack(stranger), 1);
        assertEquals(3, world.all(SummonedCaveSpider.class).size());
        // With anger time set to 1, one tick lets it run out, so the next stranger hit calls three
        // more, six in all.
        king.setRemainingPersistentAngerTime(1);
        world.tick(1);
        king.hurt(king.damageSources().mobAttack(stranger), 1);
        assertEquals(6, world.all(SummonedCaveSpider.class).size());

        // A direct bite poisons the zombie it hits.
        Zombie bitten = zombie(3.5, 3.5);
        king.doHurtTarget(bitten);
        assertTrue(bitten.hasEffect(MobEffects.POISON));
        // With the owner set as its target, one tick clears the target again.
        king.setTarget(owner);
        world.tick(1);
        assertNull(king.getTarget());
    }

    @Test
    void theKnightSwitchesWeaponsShootsAndSparesItsOwner() {
        SummonedGoldKnight knight = summon("gold_staff", SummonedGoldKnight.class);
        assertTrue(List.of(MobEffects.MOVEMENT_SPEED, MobEffects.REGENERATION, MobEffects.DAMAGE_RESISTANCE).stream().allMatch(knight::hasEffect));
        // With no target, one tick leaves it holding a bow.
        world.tick(1);
        assertTrue(knight.getMainHandItem().is(Items.BOW));
        Zombie far = zombie(0.5, 13.5);
        // The zombie is 10 blocks due south along +z, so the arrow must move mostly along +z with
        // little x.
        knight.performRangedAttack(far, 1.6F);
        AbstractArrow arrow = world.all(AbstractArrow.class).getFirst();
        assertTrue(arrow.getDeltaMovement().z > 1 && Math.abs(arrow.getDeltaMovement().x) < 0.5);
        // A zombie two blocks off makes it switch, within one tick, to a golden sword with Fire
        // Aspect I.
        Zombie near = zombie(2.5, 3.5);
        world.tick(1);
        assertTrue(knight.getMainHandItem().is(Items.GOLDEN_SWORD));
        var fireAspect = world.level.registryAccess().registry(Registries.ENCHANTMENT).get().getHolder(Enchantments.FIRE_ASPECT).get();
        assertEquals(1, knight.getMainHandItem().getEnchantmentLevel(fireAspect));
        near.discard();
        // With the near zombie gone, setting the owner as target is undone by the next tick.
        knight.setTarget(owner);
        world.tick(1);
        assertFalse(owner == knight.getTarget());
    }

    @Test
    void theEvokerCastsVexesFangsSkullsAndLightning() {
        SummonedEvoker evoker = summon("diamond_staff", SummonedEvoker.class);
        assertTrue(evoker.fireImmune());
        // With no target, a monster 30 blocks off gets a wither skull every 60 ticks.
        Zombie distant = zombie(0.5, 33.5);
        world.tick(61);
        WitherSkull skull = world.all(WitherSkull.class).getFirst();
        // The skull heads along +z, toward the distant zombie.
        assertTrue(skull.getDeltaMovement().z > 0);
        skull.discard();
        distant.discard();

        // Target seven blocks south, bystander eight blocks east; one tick after the evoker
        // targets the zombie there are two lightning bolts, and the evoker is angry.
        Zombie target = zombie(0.5, 10.5);
        Zombie bystander = zombie(8.5, 3.5);
        evoker.teleportTo(0.5, 64, 3.5);
        evoker.setTarget(target);
        world.tick(1);
        List<LightningBolt> bolts = world.all(LightningBolt.class);
        assertEquals(2, bolts.size());
        assertTrue(evoker.getRemainingPersistentAngerTime() > 0);
        bystander.discard();

        // At seven blocks the fangs come as a line of 16, and at two blocks as two rings totalling
        // 13.
        assertEquals(16, castFangs(evoker, target, 7), "a line when the target is far");
        // Clearing the first cast keeps its fangs out of the second count and lets the loop wait
        // for new ones.
        world.all(EvokerFangs.class).forEach(EvokerFangs::discard);
        assertEquals(13, castFangs(evoker, target, 2), "two rings when it is near");
        List<SummonedVex> vexes = world.all(SummonedVex.class);
        assertEquals(3, vexes.size());
        for (SummonedVex vex : vexes) {
            assertEquals(evoker.getUUID(), vex.getOwnerUUID());
            assertEquals(owner.getUUID(), vex.getMainOwnerUUID());
            assertEquals(AttackType.HOSTILES, vex.getAttackType());
        }
        assertTrue(world.all(LivingEntity.class).stream().noneMatch(e -> e.getType() == EntityType.VEX));
    }

    /** Ticks with the target held at a distance south of the evoker until fangs appear. */
    int castFangs(SummonedEvoker evoker, Zombie target, double distance) {
        // Each tick restores the target to full health and puts it back at the given distance
        // south, so earlier hits cannot change the range or kill it; the loop ends at the first
        // tick with any fangs, after at most 600.
        for (int i = 0; i < 600 && world.all(EvokerFangs.class).isEmpty(); i++) {
            target.setHealth(20);
            target.teleportTo(evoker.getX(), 64, evoker.getZ() + distance);
            evoker.setTarget(target);
            world.tick(1);
        }
        return world.all(EvokerFangs.class).size();
    }

    @Test
    void theScorpionCarriesItsOwnerShrugsOffHarmThrowsAndFiresItsLaser() {
        SummonedGiantScorpion scorpion = summon("netherite_staff", SummonedGiantScorpion.class);
        // A stranger's right-click does not mount it; the owner's does.
        stranger.gameMode.rightClick(scorpion, InteractionHand.MAIN_HAND);
        assertFalse(stranger.isPassenger());
        owner.gameMode.rightClick(scorpion, InteractionHand.MAIN_HAND);
        assertEquals(scorpion, owner.getVehicle());
        // With the rider's pitch at 0 and facing south, five ticks carry the scorpion more than a
        // block along +z.
        owner.setXRot(0);
        double z = scorpion.getZ();
        world.tick(5);
        assertTrue(scorpion.getZ() > z + 1);
        owner.stopRiding();
        // Riding with no rider of its own, the scorpion leaves the steering to the server.
        Zombie mount = zombie(scorpion.getX(), scorpion.getZ());
        scorpion.startRiding(mount);
        world.tick(1);
        scorpion.stopRiding();
        mount.discard();

        // Fire damage, a size 4 explosion at its feet and a 16-block fall over 40 ticks must
        // together leave its health unchanged.
        float health = scorpion.getHealth();
        scorpion.hurt(scorpion.damageSources().inFire(), 10);
        new Explosion(world.level, null, scorpion.getX(), scorpion.getY(), scorpion.getZ(), 4, false, Explosion.BlockInteraction.KEEP).explode();
        scorpion.teleportTo(scorpion.getX(), 80, scorpion.getZ());
        world.tick(40);
        assertEquals(health, scorpion.getHealth());

        // An evoker outlives the hit, so the scorpion may still target it.
        Evoker hit = EntityType.EVOKER.create(world.level);
        hit.setPos(scorpion.getX() + 2, 64, scorpion.getZ());
        world.level.addFreshEntity(hit);
        Zombie beside = zombie(scorpion.getX() + 2.5, scorpion.getZ() + 1);
        // One direct hit throws the evoker upward and along +x, and also throws up the zombie
        // standing beside it.
        scorpion.doHurtTarget(hit);
        assertTrue(hit.isAlive() && hit.getDeltaMovement().y > 0.5 && hit.getDeltaMovement().x > 1);
        assertTrue(beside.getDeltaMovement().y > 0.5);

        // The laser fires only at what lies in front.
        Zombie ahead = zombie(scorpion.getX(), scorpion.getZ() + 8);
        Zombie behind = zombie(scorpion.getX(), scorpion.getZ() - 8);
        // Yaw and pitch, with their previous-tick values, are zeroed so it faces +z: the zombie
        // eight blocks along +z is ahead, the other behind.
        scorpion.setYRot(0);
        scorpion.yRotO = 0;
        scorpion.xRotO = 0;
        scorpion.performRangedAttack(behind, 1);
        assertEquals(behind.getMaxHealth(), behind.getHealth());
        scorpion.performRangedAttack(ahead, 1);
        assertTrue(ahead.getHealth() < ahead.getMaxHealth());
        // A shot must leave more than 100 laser particles among the level's recorded effects.
        assertTrue(world.level.effects.stream().filter(e -> e.what() == CDParticles.LASER_PARTICLES.get()).count() > 100);
    }
}
