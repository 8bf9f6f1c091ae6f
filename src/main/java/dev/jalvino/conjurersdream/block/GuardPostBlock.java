/*
 * Defines a low, slab-shaped block that holds a staff and summons a guardian from it. The block
 * keeps only an ACTIVE flag, while its GuardPostBlockEntity keeps the staff, the owner and the
 * mob. Using an item on the block first gives back any stored staff and, if the item is a staff,
 * stores it in the block entity, which then ticks through its activation. Replacing the block with
 * another drops the stored staff. The ACTIVE flag, set by the block entity, drives the light level
 * and the client-side fire effects.
 */
package dev.jalvino.conjurersdream.block;

import dev.jalvino.conjurersdream.block.entity.CDBlockEntities;
import dev.jalvino.conjurersdream.block.entity.GuardPostBlockEntity;
import dev.jalvino.conjurersdream.item.staff.StaffItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class GuardPostBlock extends Block implements EntityBlock {
    /**
     * Set true by the block entity once its mob is summoned, and false when the post resets or
     * loses its mob; here it changes only light and effects.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public GuardPostBlock() {
        // Light level is 15 while ACTIVE and 2 otherwise; noOcclusion keeps neighbouring faces
        // drawn because the shape does not fill the cell.
        super(BlockBehaviour.Properties.of().noOcclusion().destroyTime(2).lightLevel(state -> state.getValue(ACTIVE) ? 15 : 2));
        // Every newly placed post starts inactive.
        registerDefaultState(this.getStateDefinition().any().setValue(ACTIVE, false));
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Box in sixteenths of a block: full width and depth, 7 of 16 high, about 0.44 of a block
        // tall.
        return Block.box(0.0D, 0.0D, 0.0D, 16.0D, 7.0D, 16.0D);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ACTIVE);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The cast relies on newBlockEntity having put a GuardPostBlockEntity at this position.
        GuardPostBlockEntity blockEntity = (GuardPostBlockEntity) level.getBlockEntity(pos);
        // A stored staff is handed back first; returnStaff also resets the post and discards its
        // summoned mob.
        if (blockEntity.stack != null) {
            blockEntity.returnStaff(player);
        }
        // Only a StaffItem is stored: the whole stack moves into the post and the hand is emptied,
        // so the post owns it. Any other item only retrieves the stored staff.
        if (stack.getItem() instanceof StaffItem staff) {
            blockEntity.useStaff(stack, player.getUUID());
            player.setItemInHand(hand, ItemStack.EMPTY);
            return ItemInteractionResult.CONSUME;
        }
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block becomes a different block; flipping ACTIVE keeps the same block
        // and must not drop the staff.
        if (!state.getBlock().equals(newState.getBlock())) {
            GuardPostBlockEntity blockEntity = (GuardPostBlockEntity) level.getBlockEntity(pos);
            if (blockEntity.stack != null) {
                // The staff drops at the block's minimum corner, then resetState(false) clears the
                // post without writing a post state into the position being replaced.
                ItemEntity itemEntity = new ItemEntity(blockEntity.getLevel(), pos.getX(), pos.getY(), pos.getZ(), blockEntity.stack);
                level.addFreshEntity(itemEntity);
                blockEntity.resetState(false);
            }
        }
        super.onRemove(state, level, pos, newState, isMoving);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new GuardPostBlockEntity(blockPos, blockState);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns a ticker only for the guard post type; it ticks on both sides, and server-only
        // work is filtered inside the block entity.
        return type == CDBlockEntities.GUARD_POST.get() ? GuardPostBlockEntity::tick : null;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Client-side display tick; an inactive post shows nothing.
        if (state.getValue(ACTIVE)) {
            // Campfire smoke as from a normal, not signal, fire, with extra smoke.
            CampfireBlock.makeParticles(level, pos, false, true);
            // About 1 call in 10 plays a crackle with volume 0.5 to 1.5 and pitch 0.6 to 1.3.
            if (random.nextInt(10) == 0) {
                level.playLocalSound(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, SoundEvents.CAMPFIRE_CRACKLE, SoundSource.BLOCKS, 0.5F + random.nextFloat(), random.nextFloat() * 0.7F + 0.6F, false);
            }
            // About 1 call in 5 adds a lava spark; nextInt(1) is always 0, so the loop adds
            // exactly one, drifting up to 0.5 on x and z.
            if (random.nextInt(5) == 0) {
                for(int i = 0; i < random.nextInt(1) + 1; ++i) {
                    level.addParticle(ParticleTypes.LAVA, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, random.nextFloat() / 2.0F, 5.0E-5D, random.nextFloat() / 2.0F);
                }
            }
        }
    }
}
