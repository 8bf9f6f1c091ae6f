// Stand-in for Minecraft: the client.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    /**
     * Built eagerly when the class loads, unlike Minecraft, which sets its instance in the client
     * constructor.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public final ParticleEngine particleEngine = new ParticleEngine();
    @Nullable
    public ClientLevel level;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer);

    public static Minecraft getInstance() { return INSTANCE; }

    public ItemRenderer getItemRenderer() { return itemRenderer; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
}
