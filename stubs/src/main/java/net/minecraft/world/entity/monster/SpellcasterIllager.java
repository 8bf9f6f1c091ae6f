// Stand-in for Minecraft: an illager that casts spells.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public abstract class SpellcasterIllager extends AbstractIllager {
    protected int spellCastingTickCount;
    private IllagerSpell currentSpell = IllagerSpell.NONE;

    protected SpellcasterIllager(EntityType<? extends SpellcasterIllager> type, Level level) { super(type, level); }

    public boolean isCastingSpell() { return spellCastingTickCount > 0; }

    public void setIsCastingSpell(IllagerSpell spell) { currentSpell = spell; }

    @Override
    public void tick() {
        super.tick();
        if (spellCastingTickCount > 0 && --spellCastingTickCount == 0) { setIsCastingSpell(IllagerSpell.NONE); }
    }

    protected enum IllagerSpell {
        NONE, SUMMON_VEX, FANGS, WOLOLO
    }

    /** Holds the caster still while a spell is being cast. */
    protected class SpellcasterCastingSpellGoal extends Goal {
        /**
         * Unlike Minecraft, this goal neither faces the target while casting nor clears the spell
         * when it stops.
         */
        public SpellcasterCastingSpellGoal() { setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK)); }

        @Override
        public boolean canUse() { return isCastingSpell(); }

        @Override
        public void start() { getNavigation().stop(); }
    }

    /** Starts a spell at a live target at most once per interval; casts it 20 ticks later. */
    protected abstract class SpellcasterUseSpellGoal extends Goal {
        protected int attackWarmupDelay;
        protected int nextAttackTickCount;

        @Override
        public boolean canUse() { return getTarget() != null && getTarget().isAlive() && !isCastingSpell() && tickCount >= nextAttackTickCount; }

        @Override
        public boolean canContinueToUse() { return getTarget() != null && getTarget().isAlive() && attackWarmupDelay > 0; }

        @Override
        public void start() {
            // Fixed at 20 here; Minecraft lets each spell choose its warmup.
            attackWarmupDelay = adjustedTickDelay(20);
            spellCastingTickCount = getCastingTime();
            nextAttackTickCount = tickCount + getCastingInterval();
            playSound(getSpellPrepareSound(), 1.0F, 1.0F);
            setIsCastingSpell(getSpell());
        }

        @Override
        public void tick() {
            if (--attackWarmupDelay == 0) { performSpellCasting(); }
        }

        protected abstract int getCastingTime();

        protected abstract int getCastingInterval();

        protected abstract void performSpellCasting();

        protected abstract SoundEvent getSpellPrepareSound();

        protected abstract IllagerSpell getSpell();
    }
}
