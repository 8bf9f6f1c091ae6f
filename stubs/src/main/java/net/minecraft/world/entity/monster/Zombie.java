// Stand-in for Minecraft: the zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.ZombieAttackGoal;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // Always on here; Minecraft grants loot pickup to a zombie only by chance when it spawns.
        setCanPickUpLoot(true);
    }

    @Override
    protected void registerGoals() { addBehaviourGoals(); }

    /** The plain zombie fights back what it targets; it hunts nothing by itself here. */
    protected void addBehaviourGoals() { goalSelector.addGoal(2, new ZombieAttackGoal(this, 1.0, false)); }

    public boolean canBreakDoors() { return false; }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.FOLLOW_RANGE, 35.0).add(Attributes.MOVEMENT_SPEED, 0.23F)
                .add(Attributes.ATTACK_DAMAGE, 3.0).add(Attributes.ARMOR, 2.0).add(Attributes.SPAWN_REINFORCEMENTS_CHANCE);
    }
}
