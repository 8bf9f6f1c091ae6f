/*
 * Declares the mod's summoned mob types in one deferred register, each built lazily by its
 * supplier with the MONSTER category and a fixed hitbox. The RegistryObject fields resolve only
 * after register has hooked the register to the event bus and registration has run.
 */
package dev.jalvino.conjurersdream.entity;

import dev.jalvino.conjurersdream.ConjurersDream;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CDEntities {
    /**
     * Each entry's id is the mod ID plus the name passed to register; build gets the same name
     * again.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ConjurersDream.MODID);

    // Each summon is sized like the vanilla mob it extends
    public static final RegistryObject<EntityType<SummonedZombieEntity>> SUMMONED_ZOMBIE = ENTITY_TYPES.register("summoned_zombie",
            () -> EntityType.Builder.<SummonedZombieEntity>of(SummonedZombieEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("summoned_zombie"));
    /**
     * The id summoned_spider holds the king spider class, 1.4 wide and 0.9 high.
     */
    public static final RegistryObject<EntityType<SummonedKingSpiderEntity>> SUMMONED_SPIDER = ENTITY_TYPES.register("summoned_spider",
            () -> EntityType.Builder.<SummonedKingSpiderEntity>of(SummonedKingSpiderEntity::new, MobCategory.MONSTER).sized(1.4F, 0.9F).build("summoned_spider"));
    /**
     * Smaller than the king spider: 0.7 wide, 0.5 high.
     */
    public static final RegistryObject<EntityType<SummonedCaveSpider>> SUMMONED_CAVE_SPIDER = ENTITY_TYPES.register("summoned_cave_spider",
            () -> EntityType.Builder.<SummonedCaveSpider>of(SummonedCaveSpider::new, MobCategory.MONSTER).sized(0.7F, 0.5F).build("summoned_cave_spider"));
    public static final RegistryObject<EntityType<SummonedGoldKnight>> SUMMONED_GOLD_KNIGHT = ENTITY_TYPES.register("summoned_gold_knight",
            () -> EntityType.Builder.<SummonedGoldKnight>of(SummonedGoldKnight::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("summoned_gold_knight"));
    public static final RegistryObject<EntityType<SummonedEvoker>> SUMMONED_EVOKER = ENTITY_TYPES.register("summoned_evoker",
            () -> EntityType.Builder.<SummonedEvoker>of(SummonedEvoker::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("summoned_evoker"));
    /**
     * 0.4 wide and 0.8 high, the vex's small flying size.
     */
    public static final RegistryObject<EntityType<SummonedVex>> SUMMONED_VEX = ENTITY_TYPES.register("summoned_vex",
            () -> EntityType.Builder.<SummonedVex>of(SummonedVex::new, MobCategory.MONSTER).sized(0.4F, 0.8F).build("summoned_vex"));
    // Large, as the renderer's 2.0 shadow says
    public static final RegistryObject<EntityType<SummonedGiantScorpion>> SUMMONED_SCORPION = ENTITY_TYPES.register("summoned_scorpion",
            () -> EntityType.Builder.<SummonedGiantScorpion>of(SummonedGiantScorpion::new, MobCategory.MONSTER).sized(2.5F, 1.5F).build("summoned_scorpion"));

    /**
     * Must run with the mod event bus before any field's get() is called, or get() finds nothing
     * registered.
     */
    public static void register(IEventBus eventBus) { ENTITY_TYPES.register(eventBus); }
}
