// Stand-in for Minecraft: a text.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public interface Component {
    /** The translation key, or null for a literal text. */
    String key();

    String text();

    default String getString() { return key() == null ? text() : Language.getInstance().getOrDefault(key()); }

    static Component literal(String text) { return new Text(null, text); }

    static Component translatable(String key) { return new Text(key, key); }

    record Text(String key, String text) implements Component {
    }
}
