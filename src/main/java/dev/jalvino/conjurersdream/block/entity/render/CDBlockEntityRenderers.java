/*
 * Registers GuardPostBlockEntityRenderer for the guard post block entity type. It has no
 * subscriber annotation, so a caller must pass the renderer registration event in.
 */
package dev.jalvino.conjurersdream.block.entity.render;

import dev.jalvino.conjurersdream.block.entity.CDBlockEntities;

import net.minecraftforge.client.event.EntityRenderersEvent;

public class CDBlockEntityRenderers {
    public static void register(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(CDBlockEntities.GUARD_POST.get(), GuardPostBlockEntityRenderer::new);
    }
}
