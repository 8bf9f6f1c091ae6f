// Stand-in for Minecraft: the vex as a humanoid with what it holds.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Vex;

public class VexRenderer extends MobRenderer<Vex, HumanoidModel<Vex>> {
    private static final ResourceLocation VEX_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/illager/vex.png");

    public VexRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.VEX)), 0.3F);
        addLayer(new ItemInHandLayer<>(this, context.getItemInHandRenderer()));
    }

    /**
     * One texture always, where the game switches to the charging texture while the vex charges.
     */
    @Override
    public ResourceLocation getTextureLocation(Vex entity) { return VEX_LOCATION; }
}
