// Stand-in for Minecraft: a player on the server.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    /** What reached the player's action bar, oldest first. */
    public final List<Component> actionBar = new ArrayList<>();

    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, BlockPos.ZERO, 0.0F, profile); }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    @Override
    public boolean hurt(DamageSource source, float amount) { return super.hurt(source, amount); }

    @Override
    public void displayClientMessage(Component message, boolean actionBar) {
        // Chat messages are dropped and only action-bar ones are kept, where the game sends both
        // to the client.
        if (actionBar) { this.actionBar.add(message); }
    }

    @Override
    public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }

    @Override
    public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }
}
