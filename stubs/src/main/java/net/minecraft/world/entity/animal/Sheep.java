// Stand-in for Minecraft: the sheep.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Has none of Minecraft's wool, colour or shearing.
 */
public class Sheep extends PathfinderMob {
    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }
}
