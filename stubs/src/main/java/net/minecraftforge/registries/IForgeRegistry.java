// Stand-in for Forge: a view of one of the game's registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    @SuppressWarnings("unchecked")
    default V getValue(ResourceLocation key) {
        return ((Registry<V>) BuiltInRegistries.REGISTRY.get(getRegistryKey().location())).get(key);
    }
}
