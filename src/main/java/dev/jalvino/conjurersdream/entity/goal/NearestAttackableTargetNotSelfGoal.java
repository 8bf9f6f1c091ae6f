/*
 * Finds targets for summons and never picks the owner, another summon, or a mob of the summon's
 * own class. A selector built from the summon's attack mode sets which classes are valid.
 * findTarget rebuilds it before every search, then either filters entities of the target type
 * within the follow box or asks for the nearest player. The casts require the mob to be both a
 * SummonedEntity and an OwnableEntity.
 */
package dev.jalvino.conjurersdream.entity.goal;

import dev.jalvino.conjurersdream.entity.SummonedEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetNotSelfGoal<T extends LivingEntity> extends NearestAttackableTargetGoal {
    /**
     * Optional second player to spare; it stays null with the three-argument constructor, and
     * UUID.equals(null) is false, so only the owner is spared then.
     */
    private UUID mainOwner;

    public TargetingConditions getTargetingConditions() {
        return getTargetingConditions(mob);
    }

    /**
     * Invalid classes win over valid ones: in EXCEPT_SUMMONER players are valid, but any
     * SummonedEntity is still rejected.
     */
    public static TargetingConditions getTargetingConditions(Mob mob) {
        List<Class<?>> validTargets = new ArrayList<>();
        List<Class<?>> invalidTargets = new ArrayList<>();

        switch (((SummonedEntity) mob).getAttackType()) {
            case NON_PLAYER -> {
                validTargets.add(LivingEntity.class);
                invalidTargets.add(Player.class);
                invalidTargets.add(ServerPlayer.class);
                invalidTargets.add(SummonedEntity.class);
            }
            case HOSTILES -> {
                validTargets.add(Monster.class);
                invalidTargets.add(Player.class);
                invalidTargets.add(ServerPlayer.class);
                invalidTargets.add(SummonedEntity.class);
            }
            case EXCEPT_SUMMONER -> {
                validTargets.add(LivingEntity.class);
                validTargets.add(Player.class);
                validTargets.add(ServerPlayer.class);
                invalidTargets.add(SummonedEntity.class);
            }
        }

        // Combat conditions limited to 25 blocks, applied after the candidate filter in
        // findTarget.
        return TargetingConditions.forCombat().range(25).selector((candidate) -> {
            // The owner is excluded before any class test, so even EXCEPT_SUMMONER never picks
            // them.
            if (candidate.getUUID().equals(((OwnableEntity) mob).getOwnerUUID())) return false;
            if (invalidTargets.stream().anyMatch(invalidClass -> invalidClass.isInstance(candidate))) return false;

            return validTargets.stream().anyMatch(validClass -> validClass.isInstance(candidate));
        });
    }

    public NearestAttackableTargetNotSelfGoal(SummonedEntity mob, Class<LivingEntity> targetType, boolean mustSee, UUID mainOwner) {
        this(mob, targetType, mustSee);
        this.mainOwner = mainOwner;
    }

    public NearestAttackableTargetNotSelfGoal(SummonedEntity mob, Class<LivingEntity> targetType, boolean mustSee) {
        super((Mob) mob, targetType, mustSee);
    }

    @Override
    protected void findTarget() {
        // Read the attack type on each search, so a mode the staff sets later applies at once.
        this.targetConditions = getTargetingConditions();
        // Any non-player target type takes this entity branch; the summoned zombie passes
        // LivingEntity.class, so it always searches here.
        if (this.targetType != Player.class && this.targetType != ServerPlayer.class) {
            this.target = this.mob.level().getNearestEntity(
                    this.mob.level().getEntitiesOfClass(this.targetType, this.getTargetSearchArea(this.getFollowDistance()),
                            target -> {
                                // Rejects the owner and the main owner before the targeting
                                // conditions run.
                                if (target instanceof Player player && (player.getUUID().equals(((OwnableEntity) mob).getOwnerUUID()) || player.getUUID().equals(this.mainOwner))) {
                                    return false;
                                }

                                if (target instanceof SummonedEntity summon) {
                                    return false;
                                }

                                // Exact class match only; subclasses of the mob's class still pass
                                // this test.
                                if (target.getClass() == mob.getClass()) return false;

                                return true;
                            }),
                    this.targetConditions, this.mob, this.mob.getX(), this.mob.getEyeY(), this.mob.getZ());
        } else {
            // Player-typed goals skip the candidate filter and rely on the conditions alone.
            this.target = this.mob.level().getNearestPlayer(this.targetConditions, this.mob, this.mob.getX(), this.mob.getEyeY(), this.mob.getZ());
        }
    }
}
