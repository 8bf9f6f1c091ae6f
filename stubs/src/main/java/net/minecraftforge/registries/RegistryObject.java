// Stand-in for Forge: a registry entry, filled during its registry event.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final ResourceLocation id;

    RegistryObject(ResourceKey<? extends Registry<?>> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = BuiltInRegistries.REGISTRY.get(registryKey.location()).get(id);
        // In defaulted registries such as blocks and items, an absent id gives the default entry
        // instead of this exception, unlike Forge, which reports it as not present.
        if (value == null) { throw new NullPointerException("Registry Object not present: " + id); }
        return (T) value;
    }

    public ResourceLocation getId() { return id; }
}
