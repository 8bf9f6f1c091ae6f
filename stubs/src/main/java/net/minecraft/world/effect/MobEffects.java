// Stand-in for Minecraft: the effects the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = of("speed");
    public static final Holder<MobEffect> DAMAGE_BOOST = of("strength");
    public static final Holder<MobEffect> REGENERATION = of("regeneration");
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = of("resistance");
    public static final Holder<MobEffect> POISON = of("poison");
    public static final Holder<MobEffect> FIRE_RESISTANCE = of("fire_resistance");

    /**
     * These holders are direct and unregistered, unlike Minecraft's registry references.
     */
    private static Holder<MobEffect> of(String name) { return Holder.direct(new MobEffect(name)); }
}
