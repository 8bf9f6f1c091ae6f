// Stand-in for Minecraft: the wither skull.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WitherSkull extends Projectile {
    public WitherSkull(EntityType<? extends WitherSkull> type, Level level) { super(type, level); }

    @Override
    protected void hitTarget(LivingEntity target) { target.hurt(damageSources().witherSkull(this, getOwner()), 8.0F); }

    /** Pushed 0.1 a tick along its heading, with drag, so it nears two blocks a tick. */
    @Override
    protected Vec3 nextMotion(Vec3 motion) { return motion.add(motion.normalize().scale(0.1)).scale(0.95); }
}
