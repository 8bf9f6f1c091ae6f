// Stand-in for Minecraft: a model posed from an entity before each draw.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    protected EntityModel() { this(RenderType::entityCutoutNoCull); }

    protected EntityModel(Function<ResourceLocation, RenderType> renderType) { super(renderType); }

    public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
}
