// Stand-in for Minecraft: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent CAMPFIRE_CRACKLE = of("block.campfire.crackle");
    public static final SoundEvent SKELETON_SHOOT = of("entity.skeleton.shoot");
    public static final SoundEvent EVOKER_PREPARE_ATTACK = of("entity.evoker.prepare_attack");
    public static final SoundEvent EVOKER_PREPARE_SUMMON = of("entity.evoker.prepare_summon");
    public static final SoundEvent EVOKER_PREPARE_WOLOLO = of("entity.evoker.prepare_wololo");

    /**
     * Not registered anywhere; the game registers each sound event.
     */
    private static SoundEvent of(String name) { return new SoundEvent(ResourceLocation.withDefaultNamespace(name)); }
}
