// Stand-in for Minecraft: a bow.
package net.minecraft.world.item;

import net.minecraft.world.entity.projectile.AbstractArrow;

/**
 * No drawing or shooting, unlike the game's bow.
 */
public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }

    public AbstractArrow customArrow(AbstractArrow arrow) { return arrow; }
}
