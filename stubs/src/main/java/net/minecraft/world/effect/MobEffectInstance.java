// Stand-in for Minecraft: an effect on an entity.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public Holder<MobEffect> getEffect() { return effect; }

    public int getAmplifier() { return amplifier; }

    /** Counts down; false once the effect has run out. */
    public boolean tick() { return --duration > 0; }
}
