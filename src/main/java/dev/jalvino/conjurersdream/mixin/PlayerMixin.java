/*
 * Intercepts the start of ServerPlayer.hurt so that summoned gold knights or evokers owned by the
 * player, within 50 blocks, take each hit at triple strength in place of the player. onPlayerHurt
 * first lets through hits the player would ignore anyway. It then scans knights and then evokers
 * within the same box. Each owned summon found takes the tripled damage, the player takes a token
 * hit, and the callback is cancelled so the original hurt body is skipped.
 */
package dev.jalvino.conjurersdream.mixin;

import com.mojang.authlib.GameProfile;

import dev.jalvino.conjurersdream.entity.SummonedEvoker;
import dev.jalvino.conjurersdream.entity.SummonedGoldKnight;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public abstract class PlayerMixin extends Player {

    public PlayerMixin(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(level, pos, yRot, profile);
    }

    @Inject(method = "Lnet/minecraft/server/level/ServerPlayer;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z", at = @At(value = "HEAD"), cancellable = true, remap = false)
    public void onPlayerHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> ci) {
        // The double cast is needed because at compile time this class is only a Player subclass,
        // not ServerPlayer.
        ServerPlayer player = (ServerPlayer)(Object)this;
        // A hit the player ignores, in creative or fire under fire resistance, reaches no summon.
        if (player.getAbilities().invulnerable && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)
                || source.is(DamageTypeTags.IS_FIRE) && player.hasEffect(MobEffects.FIRE_RESISTANCE)) {
            return;
        }
        ServerLevel serverLevel = player.serverLevel();
        // inflate grows every side by 50, so the box reaches 50 blocks from the player's edges on
        // each axis.
        AABB detectionBox = player.getBoundingBox().inflate(50);

        // Both scans always run, so knights and evokers in range each take the full tripled
        // amount; for example, 4 damage with two owned knights deals 12 to each.
        redirectDamageToSummonedEntities(source, amount, ci, serverLevel, SummonedGoldKnight.class, detectionBox);
        redirectDamageToSummonedEntities(source, amount, ci, serverLevel, SummonedEvoker.class, detectionBox);
    }

    // Nearby summons owned by this player take the hit (tripled) instead of the player
    private <T extends Entity> void redirectDamageToSummonedEntities(DamageSource source, float amount,
                                                                     CallbackInfoReturnable<Boolean> ci,
                                                                     ServerLevel serverLevel, Class<T> entityClass,
                                                                     AABB detectionBox) {
        List<T> summonedEntities = serverLevel.getEntitiesOfClass(entityClass, detectionBox);

        for (T entity : summonedEntities) {
            // A null owner UUID never matches, since equals returns false for null.
            if (entity instanceof OwnableEntity ownableEntity &&
                    this.getUUID().equals(ownableEntity.getOwnerUUID())) {
                entity.hurt(source, amount * 3);
                // Calling the inherited Player hurt keeps the hit registering on the player
                // without re-entering this injected ServerPlayer method.
                super.hurt(source, 0.0001f);
                this.markHurt();
                ci.cancel();
            }
        }
    }

}
