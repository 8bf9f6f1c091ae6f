// Stand-in for Forge's mixin bootstrap: a Java agent applying the mods' mixin configs.
package net.minecraftforge.fml.loading.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.fml.loading.StandInLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final Pattern CONFIG = Pattern.compile("^\\s*config\\s*=\\s*\"([^\"]+)\"");

    private MixinAgent() {}

    /** Agent argument "client" selects the client side; anything else is a dedicated server. */
    public static void premain(String args, Instrumentation inst) throws Exception {
        System.setProperty("mixin.service", StandInMixinService.class.getName());
        MixinBootstrap.init();
        for (String config : mixinConfigs()) Mixins.addConfiguration(config);
        MixinEnvironment.getDefaultEnvironment().setSide("client".equalsIgnoreCase(args) ? Side.CLIENT : Side.SERVER);

        // Forge's launcher walks the phases itself; outside it only this package-private hook does
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);

        IMixinTransformer transformer = StandInMixinService.transformerFactory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (className == null || !className.startsWith("net/minecraft/")) return null;
                try {
                    String name = className.replace('/', '.');
                    byte[] result = transformer.transformClassBytes(name, name, bytes);
                    return result == bytes ? null : result;
                } catch (Throwable t) {
                    // the JVM drops a transformer's exception silently, leaving the class unpatched
                    System.err.println("[mixin] failed to transform " + className);
                    t.printStackTrace(System.err);
                    return null;
                }
            }
        });
    }

    /** Configs named in [[mixins]] tables of every META-INF/mods.toml on the class path, as Forge reads them. */
    static List<String> mixinConfigs() {
        List<String> configs = new ArrayList<>();
        for (URL toml : StandInLoader.modFiles()) {
            String table = "";
            for (String line : StandInLoader.read(toml).lines().toList()) {
                String trimmed = line.strip();
                if (trimmed.startsWith("[")) table = trimmed;
                Matcher m = CONFIG.matcher(line);
                if (table.equals("[[mixins]]") && m.find()) configs.add(m.group(1));
            }
        }
        return configs;
    }
}
