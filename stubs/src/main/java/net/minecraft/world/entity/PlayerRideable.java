// Stand-in for Minecraft: marks an entity players may ride.
package net.minecraft.world.entity;

public interface PlayerRideable {
}
