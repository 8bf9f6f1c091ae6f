// Stand-in for Minecraft: an entity's attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class AttributeMap {
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    /** Nothing here changes attributes, so each is its type's base value. */
    public double getValue(Holder<Attribute> attribute) { return supplier.getBaseValue(attribute); }
}
