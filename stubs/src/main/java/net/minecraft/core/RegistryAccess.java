// Stand-in for Minecraft: the registries a level sees.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILTIN = new RegistryAccess() {
    };

    @SuppressWarnings("unchecked")
    default <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
        // Reads only the built-in root registry, where the game's accesses each hold their own
        // registries.
        return Optional.ofNullable((Registry<E>) BuiltInRegistries.REGISTRY.get(key.location()));
    }
}
