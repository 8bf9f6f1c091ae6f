// Stand-in for Minecraft: the particle providers by type.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
    private final Map<ResourceLocation, ParticleProvider<?>> providers = new HashMap<>();
    /** Every particle made, in order; recorded since the stand-in shows none. */
    public final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        providers.put(id, registration.create(loadSprites(id)));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        var provider = (ParticleProvider<ParticleOptions>) providers.get(BuiltInRegistries.PARTICLE_TYPE.getKey(options.getType()));
        Particle particle = provider == null ? null : provider.createParticle(options, Minecraft.getInstance().level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) { particles.add(particle); }
        return particle;
    }

    /** The sprites particles/<name>.json lists; each must be a png under textures/particle. */
    private static SpriteSet loadSprites(ResourceLocation id) {
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        ClassLoader loader = ParticleEngine.class.getClassLoader();
        String json = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        try (InputStream in = loader.getResourceAsStream(json)) {
            if (in == null) { throw new IllegalStateException("missing " + json); }
            Matcher names = Pattern.compile("\"([^\"]+:[^\"]+)\"").matcher(new String(in.readAllBytes()));
            while (names.find()) {
                ResourceLocation name = ResourceLocation.parse(names.group(1));
                sprites.add(new TextureAtlasSprite(ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "particle/" + name.getPath())));
                ResourceLocation file = sprites.getLast().atlasLocation();
                if (loader.getResource("assets/" + file.getNamespace() + "/" + file.getPath()) == null) {
                    throw new IllegalStateException("missing texture " + file + " for particle " + id);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return random -> sprites.get(random.nextInt(sprites.size()));
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
