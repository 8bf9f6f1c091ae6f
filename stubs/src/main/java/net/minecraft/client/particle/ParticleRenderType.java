// Stand-in for Minecraft: how a particle's sprite is blended when drawn.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType PARTICLE_SHEET_OPAQUE = new ParticleRenderType() {
    };
}
