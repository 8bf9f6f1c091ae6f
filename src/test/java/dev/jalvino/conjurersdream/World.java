/*
 * Builds a fresh world for each test: the constructor loads the mod on the client side, then lays
 * a stone floor on the server level. Tests spawn players on that floor, put the mod's items in
 * their hands, advance the level a tick at a time, and then look up entities by class or read a
 * player's last action-bar text.
 */
package dev.jalvino.conjurersdream;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod loaded by the stand-in loader, on the client side so renderers register too, and a flat
 * stone world at y 63 for each test.
 */
public class World {
    public final ServerLevel level = new ServerLevel();

    public World() {
        // Loading goes first because item() and hold() look items up by name in
        // ForgeRegistries.ITEMS, and the mod's items are only there once the mod is loaded.
        StandInLoader.load(Dist.CLIENT);
        // Both bounds are inclusive, so the floor is 141 by 141 blocks (19,881 stone blocks). Flag
        // 3 is Minecraft's usual update that notifies neighbours and clients.
        for (int x = -70; x <= 70; x++) {
            for (int z = -70; z <= 70; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
    }

    public static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath(ConjurersDream.MODID, name));
    }

    /** A player standing at x, z, facing yRot and looking down by xRot. */
    public ServerPlayer player(double x, double z, float yRot, float xRot) {
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "p"));
        // Y 64 is the top face of the floor at y 63, so the player starts standing on the stone.
        player.moveTo(x, 64, z, yRot, xRot);
        level.addFreshEntity(player);
        return player;
    }

    public ItemStack hold(ServerPlayer player, String item) {
        // Fails the same way ItemStack does if the name is not one of the mod's items, since
        // item() looks only in the mod's namespace.
        ItemStack stack = new ItemStack(item(item));
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /**
     * Keeps subclasses as well, because isInstance tests the runtime class. toList() gives an
     * unmodifiable list.
     */
    public <T> List<T> all(Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    public static String lastActionBar(ServerPlayer player) {
        return player.actionBar.getLast().getString();
    }
}
