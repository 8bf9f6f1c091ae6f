// Stand-in for Minecraft: the server's world.
package net.minecraft.server.level;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel() { super(false); }

    @Override
    public ServerLevel getLevel() { return this; }

    @Nullable
    public Entity getEntity(UUID uuid) {
        return getAllEntities().stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        effects.add(new Effect(particle, x, y, z));
        ClientLevel client = Minecraft.getInstance().level;
        if (client != null) { client.addParticle(particle, x, y, z, dx, dy, dz); }
        // Always 1, and count and speed are ignored; the game returns how many players were sent
        // the particles.
        return 1;
    }
}
