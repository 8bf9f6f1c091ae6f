// Stand-in for Minecraft: the tests a living thing passes to be targeted.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class TargetingConditions {
    public static final TargetingConditions DEFAULT = forCombat();
    private final boolean isCombat;
    private double range = -1.0;
    private boolean checkLineOfSight = true;
    private boolean testInvisible = true;
    @Nullable
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean isCombat) { this.isCombat = isCombat; }

    public static TargetingConditions forCombat() { return new TargetingConditions(true); }

    public static TargetingConditions forNonCombat() { return new TargetingConditions(false); }

    /** A range of zero or less means any distance. */
    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions selector(@Nullable Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public TargetingConditions ignoreLineOfSight() {
        checkLineOfSight = false;
        return this;
    }

    public TargetingConditions ignoreInvisibilityTesting() {
        testInvisible = false;
        return this;
    }

    /** An invisible target is noticed only at a tenth of the range, never under 2 blocks. */
    public boolean test(@Nullable LivingEntity source, LivingEntity target) {
        if (source == target || !target.isAlive() || target.isSpectator() || selector != null && !selector.test(target)) { return false; }
        if (source == null) { return !isCombat || target.canBeSeenAsEnemy(); }
        if (isCombat && (!source.canAttack(target) || source.getTeam() != null && source.getTeam() == target.getTeam())) { return false; }
        // A fixed tenth for invisible targets in this stub; Minecraft instead scales the range by
        // the target's visibility, which also depends on its armour and worn mob heads.
        double max = Math.max(testInvisible && target.isInvisible() ? range * 0.1 : range, 2.0);
        return (range <= 0 || source.distanceToSqr(target) <= max * max) && !(checkLineOfSight && source instanceof Mob mob && !mob.hasLineOfSight(target));
    }
}
