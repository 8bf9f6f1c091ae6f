// Stand-in for Minecraft: why a mob spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, MOB_SUMMONED, SPAWN_EGG, COMMAND
}
