// Stand-in for Minecraft: the kinds of damage the stand-in deals.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;

public interface DamageTypes {
    /**
     * Minecraft's constants are registry keys; here each is a direct holder built in place.
     */
    Holder<DamageType> GENERIC = of("generic");
    Holder<DamageType> MOB_ATTACK = of("mob");
    Holder<DamageType> PLAYER_ATTACK = of("player");
    Holder<DamageType> IN_FIRE = of("inFire");
    Holder<DamageType> ON_FIRE = of("onFire");
    Holder<DamageType> LIGHTNING_BOLT = of("lightningBolt");
    Holder<DamageType> FALL = of("fall");
    Holder<DamageType> EXPLOSION = of("explosion");
    Holder<DamageType> MAGIC = of("magic");
    Holder<DamageType> ARROW = of("arrow");
    Holder<DamageType> INDIRECT_MAGIC = of("indirectMagic");
    Holder<DamageType> WITHER_SKULL = of("witherSkull");

    private static Holder<DamageType> of(String msgId) { return Holder.direct(new DamageType(msgId)); }
}
