// Stand-in host's start: loads the mod, makes a flat world with one player who right-clicks the ground with a stone staff, and prints what happened.
package net.minecraftforge.fml.loading;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
    public static void main(String[] args) {
        StandInLoader.load(Dist.DEDICATED_SERVER);
        ServerLevel level = new ServerLevel();
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Conjurer"));
        // Standing on the floor, facing south and looking down at the ground three blocks ahead.
        player.moveTo(0.5, 64, 0.5, 0, 28);
        level.addFreshEntity(player);
        ItemStack staff = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("conjurersdream", "stone_staff")));
        player.setItemInHand(InteractionHand.MAIN_HAND, staff);
        System.out.println("right-click: " + player.gameMode.rightClick(InteractionHand.MAIN_HAND));
        for (int i = 0; i < 20; i++) { level.tick(); }
        for (Entity entity : level.getAllEntities()) {
            if (!(entity instanceof Player)) {
                UUID owner = entity instanceof OwnableEntity ownable ? ownable.getOwnerUUID() : null;
                System.out.printf("summoned %s \"%s\" at %.1f %.1f %.1f, owner %s%n", EntityType.getKey(entity.getType()), entity.getDisplayName().getString(),
                        entity.getX(), entity.getY(), entity.getZ(), player.getUUID().equals(owner) ? player.getGameProfile().getName() : owner);
            }
        }
        System.out.println("staff damage: " + staff.getDamageValue() + " of " + staff.getMaxDamage());
        player.actionBar.forEach(message -> System.out.println("action bar: " + message.getString()));
    }
}
