// Stand-in for Minecraft: the particle providers by type.
package net.minecraft.client.particle;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    /** Every particle made, in order; the stand-in shows none. */
    public final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Minecraft fills sprite sets when resources reload; this stub reads them from the class
        // path as soon as the type is registered.
        providers.put(type, registration.create(loadSprites(BuiltInRegistries.PARTICLE_TYPE.getKey(type))));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        var provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Particle particle = provider == null ? null : provider.createParticle(options, Minecraft.getInstance().level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Particles are only kept here, never ticked or removed, unlike in Minecraft's engine.
        if (particle != null) { particles.add(particle); }
        return particle;
    }

    /** The sprites particles/<name>.json lists, each read from textures/particle. */
    private static SpriteSet loadSprites(ResourceLocation id) {
        String json = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        // A particle type without this JSON on the class path fails at registration here, while
        // Minecraft only finds out when it loads resources.
        InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(json);
        if (in == null) { throw new IllegalStateException("missing " + json); }
        try (Scanner names = new Scanner(in)) {
            List<TextureAtlasSprite> sprites = names.findAll("\"([^\":]+):([^\"]+)\"")
                    .map(name -> new TextureAtlasSprite(ResourceLocation.fromNamespaceAndPath(name.group(1), "particle/" + name.group(2)))).toList();
            return random -> sprites.get(random.nextInt(sprites.size()));
        }
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
