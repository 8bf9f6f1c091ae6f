// Stand-in for Minecraft: where an item is being drawn.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    THIRD_PERSON_LEFT_HAND,
    THIRD_PERSON_RIGHT_HAND,
    GROUND
}
