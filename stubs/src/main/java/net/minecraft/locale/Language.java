// Stand-in for Minecraft: en_us translations read from assets/<mod.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.fml.loading.StandInLoader;

public class Language {
    private static final Pattern ENTRY = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            instance.load();
        }
        return instance;
    }

    private void load() {
        try {
            for (String namespace : StandInLoader.modIds()) {
                Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
                while (files.hasMoreElements()) {
                    try (InputStream in = files.nextElement().openStream()) {
                        Matcher m = ENTRY.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        // Values are kept as written, escapes such as \" or \n included; the
                        // game's JSON reader unescapes them.
                        while (m.find()) { entries.put(m.group(1), m.group(2)); }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean has(String key) { return entries.containsKey(key); }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
