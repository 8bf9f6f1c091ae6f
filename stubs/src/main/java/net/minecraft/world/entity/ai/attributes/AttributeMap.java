// Stand-in for Minecraft: an entity's attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    @Nullable
    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        return supplier.hasAttribute(attribute)
                ? instances.computeIfAbsent(attribute, a -> new AttributeInstance(supplier.getBaseValue(a))) : null;
    }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        return instance != null ? instance.getValue() : supplier.getBaseValue(attribute);
    }
}
