/*
 * Registers the mod's one block, the guard post, through a deferred register bound to the mod
 * event bus, so the block is built during registry events.
 */
package dev.jalvino.conjurersdream.block;

import dev.jalvino.conjurersdream.ConjurersDream;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CDBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ConjurersDream.MODID);

    /**
     * The constructor reference is a supplier, so GuardPostBlock is only created when the registry
     * fires.
     */
    public static final RegistryObject<GuardPostBlock> GUARD_POST = BLOCKS.register("guard_post", GuardPostBlock::new);

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
