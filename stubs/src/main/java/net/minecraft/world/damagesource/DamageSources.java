// Stand-in for Minecraft: makes damage sources.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.WitherSkull;

public class DamageSources {
    /**
     * Makes a new source on each call; the game's DamageSources hands back one cached source for
     * generic, inFire, onFire, fall, lightningBolt and magic.
     */
    public DamageSource generic() { return new DamageSource(DamageTypes.GENERIC); }

    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob); }

    public DamageSource inFire() { return new DamageSource(DamageTypes.IN_FIRE); }

    public DamageSource onFire() { return new DamageSource(DamageTypes.ON_FIRE); }

    public DamageSource fall() { return new DamageSource(DamageTypes.FALL); }

    public DamageSource lightningBolt() { return new DamageSource(DamageTypes.LIGHTNING_BOLT); }

    public DamageSource magic() { return new DamageSource(DamageTypes.MAGIC); }

    public DamageSource explosion(@Nullable Entity source, @Nullable Entity cause) {
        return new DamageSource(DamageTypes.EXPLOSION, source, cause);
    }

    public DamageSource arrow(Entity arrow, @Nullable Entity owner) {
        return new DamageSource(DamageTypes.ARROW, arrow, owner);
    }

    public DamageSource indirectMagic(Entity source, @Nullable Entity cause) {
        return new DamageSource(DamageTypes.INDIRECT_MAGIC, source, cause);
    }

    public DamageSource witherSkull(WitherSkull skull, @Nullable Entity owner) {
        return new DamageSource(DamageTypes.WITHER_SKULL, skull, owner);
    }
}
