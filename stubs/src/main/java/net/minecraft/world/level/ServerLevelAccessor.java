// Stand-in for Minecraft: a server-side level as spawning code sees it.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor {
    ServerLevel getLevel();
}
