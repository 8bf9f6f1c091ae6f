// Stand-in for Minecraft: one attribute of one entity.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }

    public double getBaseValue() { return baseValue; }

    public double getValue() { return baseValue; }
}
