// Stand-in for Minecraft: a block with values for its properties.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }

    /**
     * Only Blocks.AIR counts as air here; Minecraft also counts cave and void air.
     */
    public boolean isAir() { return block == Blocks.AIR; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + block);
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        // Only the property is checked; Minecraft also throws when the value is not one of its
        // possible values.
        getValue(property);
        // A new state is built on each call, where Minecraft returns one shared instance per
        // combination, so compare states with equals rather than ==.
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        return block.getShape(this, level, pos, CollisionContext.empty());
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return block.getCollisionShape(this, level, pos, CollisionContext.empty());
    }

    /** Sturdy on a face when the shape fills the whole block (all the stand-in needs). */
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
        VoxelShape shape = getCollisionShape(level, pos);
        return !shape.isEmpty() && shape.bounds().minX <= 0 && shape.bounds().minY <= 0 && shape.bounds().minZ <= 0
                && shape.bounds().maxX >= 1 && shape.bounds().maxY >= 1 && shape.bounds().maxZ >= 1;
    }

    public int getLightEmission() { return block.properties().lightEmission.applyAsInt(this); }

    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return block.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
    }

    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        block.onRemove(this, level, pos, newState, isMoving);
    }

    @Override
    public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override
    public String toString() { return block + "" + values; }
}
