// Stand-in for Minecraft: the attributes the mod and its mobs use.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/**
 * Minecraft's versions of these clamp each value to a range; here an attribute carries only its
 * default.
 */
public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute(20));
    public static final Holder<Attribute> FOLLOW_RANGE = Holder.direct(new Attribute(32));
    public static final Holder<Attribute> MOVEMENT_SPEED = Holder.direct(new Attribute(0.7));
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute(2));
    public static final Holder<Attribute> ARMOR = Holder.direct(new Attribute(0));
    public static final Holder<Attribute> SPAWN_REINFORCEMENTS_CHANCE = Holder.direct(new Attribute(0));
    public static final Holder<Attribute> SCALE = Holder.direct(new Attribute(1));
}
