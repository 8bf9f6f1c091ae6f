// Stand-in for Minecraft: a vibration-style game event.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public record GameEvent(String name) {
    /**
     * Held directly here, not registered in a registry as in Minecraft.
     */
    public static final Holder<GameEvent> ENTITY_PLACE = Holder.direct(new GameEvent("entity_place"));

    public record Context(Entity sourceEntity) {
        public static Context of(Entity entity) { return new Context(entity); }
    }
}
