// Stand-in for Minecraft: the attribute suppliers by entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.armadillo.Armadillo;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, Player.createAttributes().build(),
            EntityType.ZOMBIE, Zombie.createAttributes().build(),
            EntityType.SPIDER, Spider.createAttributes().build(),
            EntityType.CAVE_SPIDER, CaveSpider.createCaveSpider().build(),
            EntityType.EVOKER, Evoker.createAttributes().build(),
            EntityType.VEX, Vex.createAttributes().build(),
            EntityType.ARMADILLO, Armadillo.createAttributes().build()));

    /**
     * Gives null for any type not among the seven listed, while Minecraft's table holds a supplier
     * for every living entity type.
     */
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) { return SUPPLIERS.get(type); }
}
