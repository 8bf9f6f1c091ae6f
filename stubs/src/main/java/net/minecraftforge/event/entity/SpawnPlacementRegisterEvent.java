// Stand-in for Forge: lets mods set spawn placements.
package net.minecraftforge.event.entity;

import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
}
