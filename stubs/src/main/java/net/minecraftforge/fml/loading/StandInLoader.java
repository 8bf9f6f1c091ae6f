// Stand-in for Forge's mod loader: finds mods by META-INF/mods.toml and loads them.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class StandInLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final byte[] MOD_ANNOTATION = "Lnet/minecraftforge/fml/common/Mod".getBytes(StandardCharsets.UTF_8);
    private static Dist loadedSide;
    private static final List<EventBus> MOD_BUSES = new ArrayList<>();

    /** The mod ids that the mods.toml files on the class path declare. */
    public static Set<String> modIds() {
        // The set always starts with "minecraft" alone; Forge's own mod list also holds "forge",
        // which appears here only if some mods.toml names it.
        Set<String> ids = new LinkedHashSet<>(List.of("minecraft"));
        for (URL toml : modFiles()) {
            // The pattern takes every modId line in the file, so ids named under [[dependencies]]
            // tables are counted too, whereas Forge takes mod ids from [[mods]] tables only.
            Matcher m = MOD_ID.matcher(read(toml));
            while (m.find()) { ids.add(m.group(1)); }
        }
        return ids;
    }

    /** Loads every mod once per process; a second call on the same side does nothing. */
    public static synchronized void load(Dist side) {
        if (loadedSide != null) {
            if (loadedSide != side) { throw new IllegalStateException("already loaded on " + loadedSide); }
            return;
        }
        loadedSide = side;
        for (URL toml : modFiles()) {
            EventBus modBus = new EventBus();
            MOD_BUSES.add(modBus);
            List<Class<?>> annotated = annotatedClasses(toml);
            for (Class<?> type : annotated) {
                if (type.isAnnotationPresent(Mod.class)) {
                    new FMLJavaModLoadingContext(modBus);
                    try {
                        type.getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot construct mod " + type.getName(), e);
                    }
                }
            }
            for (Class<?> type : annotated) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && List.of(subscriber.value()).contains(side)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        // Blocks first, then items, then the rest, as the game fills its registries.
        for (var key : List.of(Registries.BLOCK, Registries.ITEM, Registries.ENTITY_TYPE, Registries.BLOCK_ENTITY_TYPE,
                Registries.PARTICLE_TYPE, Registries.DATA_COMPONENT_TYPE, Registries.CREATIVE_MODE_TAB)) {
            // Only these seven registries get a RegisterEvent here, while Forge posts one for
            // every registry, so entries a DeferredRegister holds for any other registry are never
            // added.
            postToMods(new RegisterEvent(key));
        }
        postToMods(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        postToMods(new SpawnPlacementRegisterEvent());
        // Common setup runs here on the calling thread, one mod bus after another, whereas Forge
        // dispatches it to mods in parallel and offers enqueueWork for steps that must run on the
        // main thread.
        postToMods(new FMLCommonSetupEvent());
        if (side == Dist.CLIENT) {
            postToMods(new EntityRenderersEvent.RegisterRenderers());
            postToMods(new RegisterParticleProvidersEvent());
        }
    }

    private static void postToMods(Event event) { MOD_BUSES.forEach(bus -> bus.post(event)); }

    /** Every META-INF/mods.toml on the class path; the mixin agent reads them too. */
    public static List<URL> modFiles() {
        try {
            return Collections.list(StandInLoader.class.getClassLoader().getResources("META-INF/mods.toml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String read(URL url) {
        try (InputStream in = url.openStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Like Forge's scan, reads the class files beside a mods.toml and loads only those naming the @Mod annotations. */
    private static List<Class<?>> annotatedClasses(URL toml) {
        List<Class<?>> found = new ArrayList<>();
        try {
            URI uri = toml.toURI();
            boolean jar = uri.getScheme().equals("jar");
            try (var fs = jar ? FileSystems.newFileSystem(uri, new HashMap<String, Object>()) : null;
                 Stream<Path> files = Files.walk(Path.of(uri).getParent().getParent())) {
                Path root = Path.of(uri).getParent().getParent();
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    if (indexOf(Files.readAllBytes(file), MOD_ANNOTATION) >= 0) {
                        String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                        Class<?> type = Class.forName(name, false, StandInLoader.class.getClassLoader());
                        if (type.isAnnotationPresent(Mod.class) || type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                            found.add(type);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot scan " + toml, e);
        }
        return found;
    }

    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) { continue outer; }
            }
            return i;
        }
        return -1;
    }
}
