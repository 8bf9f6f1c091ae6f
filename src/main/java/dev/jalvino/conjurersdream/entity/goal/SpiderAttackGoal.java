package dev.jalvino.conjurersdream.entity.goal;

import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Spider;

/** The spiders' bite: a plain melee attack that keeps chasing a target it cannot see. */
public class SpiderAttackGoal extends MeleeAttackGoal {
    public SpiderAttackGoal(Spider spider) { super(spider, 1.0, true); }
}
