// Stand-in for Minecraft: the outcome of using an item on a block.
package net.minecraft.world;

public enum ItemInteractionResult {
    SUCCESS, CONSUME, FAIL, PASS_TO_DEFAULT_BLOCK_INTERACTION, SKIP_DEFAULT_BLOCK_INTERACTION;

    public boolean consumesAction() { return this == SUCCESS || this == CONSUME; }
}
