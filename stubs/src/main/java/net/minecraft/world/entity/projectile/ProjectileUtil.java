// Stand-in for Minecraft: helpers for mobs that shoot.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ProjectileUtil {
    /** An arrow owned by the shooter, just below its eyes; the draw power and the difficulty raise its damage. */
    public static AbstractArrow getMobArrow(LivingEntity shooter, ItemStack projectile, float velocity, @Nullable ItemStack weapon) {
        Arrow arrow = new Arrow(EntityType.ARROW, shooter.level());
        arrow.setOwner(shooter);
        arrow.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        arrow.setBaseDamage(velocity * 2.0 + shooter.level().getDifficulty().getId() * 0.11);
        return arrow;
    }

    public static InteractionHand getWeaponHoldingHand(LivingEntity shooter, Predicate<Item> isWeapon) {
        return isWeapon.test(shooter.getMainHandItem().getItem()) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }
}
