// Stand-in for Minecraft: the vanilla particle types the mod shows.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    public static final SimpleParticleType SMOKE = register("smoke");
    public static final SimpleParticleType LAVA = register("lava");
    public static final SimpleParticleType SOUL_FIRE_FLAME = register("soul_fire_flame");
    public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = register("campfire_cosy_smoke");

    private static SimpleParticleType register(String name) {
        // Every type here gets overrideLimiter false; the game registers campfire_cosy_smoke with
        // true.
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(name), new SimpleParticleType(false));
    }
}
