// Stand-in for Minecraft: an entity with an owner.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public interface OwnableEntity {
    @Nullable
    UUID getOwnerUUID();

    Level level();

    @Nullable
    default LivingEntity getOwner() {
        UUID uuid = getOwnerUUID();
        return uuid == null ? null : level().getPlayerByUUID(uuid);
    }
}
