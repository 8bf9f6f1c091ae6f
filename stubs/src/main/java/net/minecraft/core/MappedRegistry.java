// Stand-in for Minecraft: a registry kept in insertion order.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public void register(ResourceLocation id, T value) {
        // No frozen check, where the game refuses registrations once the registry is frozen.
        if (byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override
    public T get(ResourceLocation id) { return byId.get(id); }

    @Override
    public ResourceLocation getKey(T value) {
        // A linear identity scan; a value under two ids gives the first registered.
        return byId.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entry) {
        return Optional.ofNullable(byId.get(entry.location())).map(value -> new Holder.Reference<>(entry, value));
    }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
