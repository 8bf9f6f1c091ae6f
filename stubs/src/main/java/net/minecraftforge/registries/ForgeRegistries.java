// Stand-in for Forge: the registries Forge names.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only five registries are named here, whereas Forge's ForgeRegistries also names others, such as
 * SOUND_EVENTS.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = () -> Registries.BLOCK;
    public static final IForgeRegistry<Item> ITEMS = () -> Registries.ITEM;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = () -> Registries.ENTITY_TYPE;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = () -> Registries.BLOCK_ENTITY_TYPE;
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = () -> Registries.PARTICLE_TYPE;
}
