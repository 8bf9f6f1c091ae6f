// Stand-in for Minecraft: the evoker.
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.level.Level;

public class Evoker extends SpellcasterIllager {
    @Nullable
    private Sheep wololoTarget;

    public Evoker(EntityType<? extends Evoker> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.5).add(Attributes.FOLLOW_RANGE, 12.0).add(Attributes.MAX_HEALTH, 24.0);
    }

    /** Public as the mod's access transformer makes it. */
    @Nullable
    public Sheep getWololoTarget() { return wololoTarget; }

    /** With no target, picks a live sheep within 16 blocks. The stand-in keeps no wool colour, so the cast changes nothing. */
    public class EvokerWololoSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
        @Override
        public boolean canUse() {
            if (getTarget() != null || isCastingSpell() || tickCount < nextAttackTickCount) { return false; }
            // Any live sheep counts here, searched 16 blocks every way; Minecraft's evoker takes
            // only a blue sheep, searches just 4 blocks up and down, and needs the mob griefing
            // rule.
            wololoTarget = level().getEntitiesOfClass(Sheep.class, getBoundingBox().inflate(16.0), Sheep::isAlive).stream().findAny().orElse(null);
            return wololoTarget != null;
        }

        @Override
        public boolean canContinueToUse() { return wololoTarget != null && attackWarmupDelay > 0; }

        @Override
        public void stop() { wololoTarget = null; }

        @Override
        protected void performSpellCasting() {}

        @Override
        protected int getCastingTime() { return 60; }

        @Override
        protected int getCastingInterval() { return 140; }

        @Override
        protected SoundEvent getSpellPrepareSound() { return SoundEvents.EVOKER_PREPARE_WOLOLO; }

        @Override
        protected IllagerSpell getSpell() { return IllagerSpell.WOLOLO; }
    }
}
