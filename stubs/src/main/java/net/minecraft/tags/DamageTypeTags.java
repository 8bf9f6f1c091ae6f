// Stand-in for Minecraft: the damage type tags the mod reads, with the stand-in's damage types.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public interface DamageTypeTags {
    TagKey<DamageType> IS_FIRE = new TagKey<>(Set.of(DamageTypes.IN_FIRE, DamageTypes.ON_FIRE));
    TagKey<DamageType> BYPASSES_INVULNERABILITY = new TagKey<>(Set.of());
}
