// Stand-in for Minecraft: a named block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) { this.name = name; }

    public String getName() { return name; }

    public abstract List<T> getPossibleValues();
}
