// Stand-in for Minecraft: a tag, here holding its members itself.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.core.Holder;

public record TagKey<T>(Set<Holder<T>> members) {
}
