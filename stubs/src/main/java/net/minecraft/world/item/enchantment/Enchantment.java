// Stand-in for Minecraft: an enchantment (its effects are not modelled).
package net.minecraft.world.item.enchantment;

public record Enchantment(String name) {
}
