/*
 * Makes a client particle that takes a sprite from its set and draws on the opaque particle sheet;
 * the nested Provider builds one at the given position whenever the particle type is spawned.
 */
package dev.jalvino.conjurersdream.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/** One dot of the scorpion's laser line; it stays where it was put. */
public class LaserParticles extends TextureSheetParticle {
    protected LaserParticles(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        // pickSprite takes a random sprite from the set.
        pickSprite(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() { return ParticleRenderType.PARTICLE_SHEET_OPAQUE; }

    /** Registered for LASER_PARTICLES in CommonModEvents; the speeds are ignored. */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        /**
         * The set given at registration, shared by every particle this provider makes.
         */
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) { this.sprites = sprites; }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new LaserParticles(level, x, y, z, sprites);
        }
    }
}
