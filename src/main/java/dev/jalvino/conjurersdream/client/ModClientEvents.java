/*
 * Attaches a renderer to each summoned entity type during the renderer registration event. Most
 * types get a custom renderer subclass. The summoned vex reuses the vanilla vex renderer
 * unchanged.
 */
package dev.jalvino.conjurersdream.client;

import dev.jalvino.conjurersdream.client.renderer.SummonedCaveSpiderRenderer;
import dev.jalvino.conjurersdream.client.renderer.SummonedGoldKnightRenderer;
import dev.jalvino.conjurersdream.client.renderer.SummonedSpiderKingRenderer;
import dev.jalvino.conjurersdream.client.renderer.SummonedZombieRenderer;
import dev.jalvino.conjurersdream.client.renderer.evoker.SummonedEvokerRenderer;
import dev.jalvino.conjurersdream.client.renderer.scorpion.SummonedScorpionRenderer;
import dev.jalvino.conjurersdream.entity.CDEntities;

import net.minecraft.client.renderer.entity.VexRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation makes Forge register this class's static subscriber methods on the mod bus, and
 * only on the client distribution. Because of that, these client-only renderer classes are never
 * loaded on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "conjurersdream", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers e) {
        // Each get() resolves a registered entity type, so every type listed here must already be
        // registered when this event fires. Each renderer constructor receives the event's
        // context.
        e.registerEntityRenderer(CDEntities.SUMMONED_ZOMBIE.get(), SummonedZombieRenderer::new);
        // The summoned spider uses the spider king renderer, which adds a crown layer over the
        // spider body.
        e.registerEntityRenderer(CDEntities.SUMMONED_SPIDER.get(), SummonedSpiderKingRenderer::new);
        e.registerEntityRenderer(CDEntities.SUMMONED_CAVE_SPIDER.get(), SummonedCaveSpiderRenderer::new);
        e.registerEntityRenderer(CDEntities.SUMMONED_GOLD_KNIGHT.get(), SummonedGoldKnightRenderer::new);
        e.registerEntityRenderer(CDEntities.SUMMONED_EVOKER.get(), SummonedEvokerRenderer::new);
        // No mod renderer is involved here, so the summoned vex looks exactly like a vanilla vex.
        e.registerEntityRenderer(CDEntities.SUMMONED_VEX.get(), VexRenderer::new);
        e.registerEntityRenderer(CDEntities.SUMMONED_SCORPION.get(), SummonedScorpionRenderer::new);
    }
}
