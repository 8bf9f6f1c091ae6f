/*
 * Declares the mod's particle types in a deferred register under the conjurersdream namespace.
 * register must be passed the mod event bus so Forge creates the laser particle type during
 * registration.
 */
package dev.jalvino.conjurersdream.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CDParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "conjurersdream");

    /**
     * The RegistryObject holds a value only after that registration has run.
     */
    public static final RegistryObject<SimpleParticleType> LASER_PARTICLES =
            PARTICLE_TYPES.register("laser_particles", () -> new SimpleParticleType(true));

    public static void register(IEventBus eventBus) {

        PARTICLE_TYPES.register(eventBus);

    }

}
