// Stand-in for Minecraft: an arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }

    @Override
    protected void hitTarget(LivingEntity target) {
        // No random bonus for critical shots, unlike Minecraft.
        target.hurt(damageSources().arrow(this, getOwner()), (float) Math.ceil(getDeltaMovement().length() * baseDamage));
    }

    @Override
    protected Vec3 nextMotion(Vec3 motion) { return motion.scale(0.99).add(0, -0.05, 0); }
}
