/*
 * Registers the guard post block entity type, tied to the guard post block, through a deferred
 * register attached to the mod event bus.
 */
package dev.jalvino.conjurersdream.block.entity;

import dev.jalvino.conjurersdream.ConjurersDream;
import dev.jalvino.conjurersdream.block.CDBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CDBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(
            ForgeRegistries.BLOCK_ENTITY_TYPES, ConjurersDream.MODID);

    /**
     * The supplier reads CDBlocks.GUARD_POST, so block registration must already have run;
     * build(null) passes no data-fixer type.
     */
    public static final RegistryObject<BlockEntityType<GuardPostBlockEntity>> GUARD_POST = BLOCK_ENTITIES.register("guard_post", () -> BlockEntityType.Builder.of(GuardPostBlockEntity::new, CDBlocks.GUARD_POST.get()).build(null));

    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
