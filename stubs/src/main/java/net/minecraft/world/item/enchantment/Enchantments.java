// Stand-in for Minecraft: the keys of the enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect");

    private static ResourceKey<Enchantment> key(String name) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
        // The game loads enchantments from data packs; here only names register.
        Registry.register(BuiltInRegistries.ENCHANTMENT, key.location(), new Enchantment(name));
        return key;
    }
}
