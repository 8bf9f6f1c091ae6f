// Stand-in for Minecraft: an explosion.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x, y, z;
    private final float radius;

    /** Fire and block breaking are not rebuilt: blocks are kept. */
    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    public void explode() {
        double reach = radius * 2.0;
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, new AABB(x, y, z, x, y, z).inflate(reach), e -> !e.ignoreExplosion(this))) {
            // The game also scales closeness by how much of the entity the blast sees, and knocks
            // entities back.
            double closeness = 1.0 - Math.sqrt(entity.distanceToSqr(x, y, z)) / reach;
            if (closeness > 0) {
                entity.hurt(entity.damageSources().explosion(source, source), (float) ((closeness * closeness + closeness) / 2.0 * 7.0 * reach + 1.0));
            }
        }
    }

    public enum BlockInteraction {
        KEEP
    }
}
