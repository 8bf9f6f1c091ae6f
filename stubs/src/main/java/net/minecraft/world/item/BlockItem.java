// Stand-in for Minecraft: an item that places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    /** Places the block's default state against the clicked face, where there is air. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        if (!level.getBlockState(pos).isAir()) { return InteractionResult.FAIL; }
        // The game picks the block's placement state and can replace a replaceable clicked block;
        // this stub does neither.
        level.setBlock(pos, block.defaultBlockState(), 11);
        Player player = context.getPlayer();
        if (player == null || !player.isCreative()) { context.getItemInHand().shrink(1); }
        return InteractionResult.SUCCESS;
    }
}
