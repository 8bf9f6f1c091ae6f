// Stand-in for Minecraft: a reference to a registered value.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    /**
     * A lambda, so direct holders of one value are unequal, where the game's record compares
     * values.
     */
    static <T> Holder<T> direct(T value) { return () -> value; }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }

        @Override
        public T value() { return value; }

        @Override
        public boolean equals(Object o) { return o instanceof Reference<?> r && r.key.equals(key); }

        @Override
        public int hashCode() { return key.hashCode(); }
    }
}
