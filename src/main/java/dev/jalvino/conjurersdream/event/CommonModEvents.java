/*
 * Handles the mod's setup events for the summoned mobs. It gives each of seven summoned entity
 * types its attribute set, and on the client it binds the laser particle type to its provider.
 * Forge calls these static handlers during loading, after the entity and particle registries are
 * filled, so the registry objects can be resolved with get() inside them.
 */
package dev.jalvino.conjurersdream.event;

import dev.jalvino.conjurersdream.entity.CDEntities;
import dev.jalvino.conjurersdream.entity.SummonedCaveSpider;
import dev.jalvino.conjurersdream.entity.SummonedEvoker;
import dev.jalvino.conjurersdream.entity.SummonedGiantScorpion;
import dev.jalvino.conjurersdream.entity.SummonedGoldKnight;
import dev.jalvino.conjurersdream.entity.SummonedKingSpiderEntity;
import dev.jalvino.conjurersdream.entity.SummonedVex;
import dev.jalvino.conjurersdream.entity.SummonedZombieEntity;
import dev.jalvino.conjurersdream.particle.CDParticles;
import dev.jalvino.conjurersdream.particle.LaserParticles;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The MOD bus value makes Forge attach the static handlers below to the mod's own event bus, where
 * registration-time events such as attribute creation are posted, rather than to the game event
 * bus.
 */
@Mod.EventBusSubscriber(modid = "conjurersdream", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonModEvents {
    // Mod Events
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each living type put here gets the attribute map built from its class's
        // createAttributes. A type left out would have no attribute set when one of its entities
        // is created, so each new summoned type needs its own line here.
        event.put(CDEntities.SUMMONED_ZOMBIE.get(), SummonedZombieEntity.createAttributes().build());
        event.put(CDEntities.SUMMONED_SPIDER.get(), SummonedKingSpiderEntity.createAttributes().build());
        event.put(CDEntities.SUMMONED_CAVE_SPIDER.get(), SummonedCaveSpider.createAttributes().build());
        event.put(CDEntities.SUMMONED_GOLD_KNIGHT.get(), SummonedGoldKnight.createAttributes().build());
        event.put(CDEntities.SUMMONED_EVOKER.get(), SummonedEvoker.createAttributes().build());
        event.put(CDEntities.SUMMONED_VEX.get(), SummonedVex.createAttributes().build());
        event.put(CDEntities.SUMMONED_SCORPION.get(), SummonedGiantScorpion.createAttributes().build());
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {

    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void registerParticleFactories(final RegisterParticleProvidersEvent event) {
        // This event is posted only on the client, and a dedicated server strips this method, as it
        // has no client classes. It binds the laser particle type to the provider that builds its
        // particles.
        Minecraft.getInstance().particleEngine.register(CDParticles.LASER_PARTICLES.get(), LaserParticles.Provider::new);
    }
}
