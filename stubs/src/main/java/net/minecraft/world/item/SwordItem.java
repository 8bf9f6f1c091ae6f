// Stand-in for Minecraft: a sword.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Properties properties) { super(properties); }
}
