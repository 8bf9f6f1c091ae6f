// Stand-in for Minecraft: carries out a player's clicks in the game's.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public GameType getGameModeForPlayer() { return gameType; }

    public boolean changeGameModeForPlayer(GameType gameType) {
        this.gameType = gameType;
        // Only invulnerable is set; the game's updatePlayerAbilities also sets the flying and
        // building flags.
        player.getAbilities().invulnerable = gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR;
        // Always true; the game returns false when the mode is unchanged.
        return true;
    }

    /** The block hears the click first unless the player crouches with something in hand; then the item. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        boolean skipBlock = player.isSecondaryUseActive() && (!player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty());
        if (!skipBlock && level.getBlockState(hitResult.getBlockPos()).useItemOn(stack, level, player, hand, hitResult).consumesAction()) {
            return InteractionResult.SUCCESS;
        }
        if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem())) { return InteractionResult.PASS; }
        return stack.useOn(new UseOnContext(player, hand, hitResult));
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem())) { return InteractionResult.PASS; }
        InteractionResultHolder<ItemStack> result = stack.use(level, player, hand);
        player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    /** A right-click as the client sends it: on the block in reach, and then, unless that acted, in the air. */
    public InteractionResult rightClick(InteractionHand hand) {
        Level level = player.level();
        if (player.pick(player.blockInteractionRange(), 1.0F, false) instanceof BlockHitResult hit && hit.getType() == HitResult.Type.BLOCK) {
            InteractionResult result = useItemOn(player, level, player.getItemInHand(hand), hand, hit);
            if (result.consumesAction()) { return result; }
        }
        return useItem(player, level, player.getItemInHand(hand), hand);
    }

    /** A right-click on an entity: interactAt first, then interact. */
    public InteractionResult rightClick(Entity entity, InteractionHand hand) {
        InteractionResult result = entity.interactAt(player, entity.position().subtract(player.position()), hand);
        return result.consumesAction() ? result : player.interactOn(entity, hand);
    }
}
