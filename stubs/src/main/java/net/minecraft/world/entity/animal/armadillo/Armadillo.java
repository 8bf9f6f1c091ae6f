// Stand-in for Minecraft: the armadillo.
package net.minecraft.world.entity.animal.armadillo;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Armadillo extends PathfinderMob {
    private int scaredUntil;

    public Armadillo(EntityType<? extends Armadillo> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 12.0).add(Attributes.MOVEMENT_SPEED, 0.14);
    }

    /**
     * Minecraft's armadillo keeps a synced roll-up state. Here, scared only means it was hurt
     * within the last 80 ticks.
     */
    public boolean isScared() { return tickCount < scaredUntil; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean hurt = super.hurt(source, amount);
        if (hurt) { scaredUntil = tickCount + 80; }
        return hurt;
    }
}
