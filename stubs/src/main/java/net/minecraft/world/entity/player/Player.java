// Stand-in for Minecraft: a player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.uuid = gameProfile.getId();
        this.gameProfile = gameProfile;
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    public GameProfile getGameProfile() { return gameProfile; }

    @Override
    public float getEyeHeight() { return 1.62F; }

    public abstract boolean isCreative();

    @Override
    public abstract boolean isSpectator();

    @Override
    public boolean canBeSeenAsEnemy() { return !isCreative() && super.canBeSeenAsEnemy(); }

    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    public Abilities getAbilities() { return abilities; }

    /** An invulnerable player, as in creative, takes only what bypasses that. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        return (!abilities.invulnerable || source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) && super.hurt(source, amount);
    }

    /**
     * Fixed here; Minecraft reads an attribute, which creative mode raises by half a block.
     */
    public double blockInteractionRange() { return 4.5; }

    /** Traces the view ray through the blocks. */
    public HitResult pick(double distance, float partialTicks, boolean hitFluids) {
        Vec3 eye = getEyePosition(partialTicks);
        // Ignores hitFluids and always passes through fluids; Minecraft stops at fluids when it is
        // true.
        return level().clip(new ClipContext(eye, eye.add(getViewVector(partialTicks).scale(distance)),
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
    }

    /**
     * Shows nothing in this stub.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.interact(this, hand); }

    /** Throws the stack from the eyes; others may not pick it up for two seconds. */
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) { return null; }
        // Gets no throw motion and ignores includeThrowerName here; Minecraft launches the item
        // along the view and records the thrower when asked.
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        item.setPickUpDelay(40);
        level().addFreshEntity(item);
        return item;
    }

    @Override
    public void tick() {
        cooldowns.tick();
        super.tick();
    }
}
