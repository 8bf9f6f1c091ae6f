/*
 * Holds a guard post's stored staff, owner and summoned mob, and runs a three-state cycle on each
 * tick. useStaff moves the post from OFF to ACTIVATING; after a 60-tick countdown activate spawns
 * the staff's entity beside the post and switches to ACTIVE. While ACTIVE the server watches that
 * mob and, once it has been missing or dead long enough, goes back to ACTIVATING to summon
 * another. returnStaff and resetState end the cycle and clear the shared fields, which also
 * round-trip through NBT for saving and client sync.
 */
package dev.jalvino.conjurersdream.block.entity;

import dev.jalvino.conjurersdream.block.GuardPostBlock;
import dev.jalvino.conjurersdream.entity.SummonedEntity;
import dev.jalvino.conjurersdream.entity.goal.AttackType;
import dev.jalvino.conjurersdream.item.components.CDComponents;
import dev.jalvino.conjurersdream.item.staff.StaffItem;

import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class GuardPostBlockEntity extends BlockEntity {
    public GuardPostBlockEntity(BlockPos pos, BlockState state) {
        super(CDBlockEntities.GUARD_POST.get(), pos, state);
    }

    public record EntityPrototype(StaffItem.StaffEntityType type, AttackType attack) {};

    /**
     * The ordinal is what gets saved, so reordering these constants changes how existing saves
     * load.
     */
    public enum State {
        OFF,
        ACTIVATING,
        ACTIVE
    }

    public State state = State.OFF;
    public final int COOLDOWN_LENGTH = 60;
    public final int SHORT_COOLDOWN = 20;
    /**
     * Counts down in ACTIVATING and, in ACTIVE, while the mob is absent; OFF and a living mob hold
     * it at COOLDOWN_LENGTH.
     */
    public int cooldown = COOLDOWN_LENGTH;
    public EntityPrototype summon = null;
    /**
     * Only this UUID is saved; the mob field is resolved from it on the server after loading.
     */
    public UUID mobId;
    public SummonedEntity mob;
    /**
     * Null whenever no staff is stored; useItemOn and onRemove test this to decide whether to give
     * a staff back.
     */
    public ItemStack stack;
    public UUID ownerUUID;

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.saveAdditional(tag, provider);
        if (mobId != null) {
            tag.putUUID("MobUUID", mobId);
        }
        if (ownerUUID != null) {
            tag.putUUID("OwnerUUID", ownerUUID);
        }
        tag.putInt("State", state.ordinal());
        if (stack != null) {
            tag.put("Staff", stack.save(provider, new CompoundTag()));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.loadAdditional(tag, provider);
        if (tag.contains("State")) {
            state = State.values()[tag.getInt("State")];
        }
        // A saved mob UUID forces ACTIVE, whatever the stored state said.
        if (tag.hasUUID("MobUUID")) {
            mobId = tag.getUUID("MobUUID");
            state = State.ACTIVE;
        }
        if (tag.contains("Staff")) {
            stack = ItemStack.parse(provider, tag.get("Staff")).get();
        }
        if (tag.hasUUID("OwnerUUID")) {
            ownerUUID = tag.getUUID("OwnerUUID");
        }
        // A loaded active post gives its mob 20 ticks to be found before supervise starts a new
        // summon.
        if (state == State.ACTIVE) {
            cooldown = SHORT_COOLDOWN;
        } else if (level != null) {
            // The level is not yet set while loading from a saved chunk
            level.setBlock(getBlockPos(), getBlockState().setValue(GuardPostBlock.ACTIVE, false), 2);
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        // Sends the same fields used for saving, so the client learns state, staff and owner on
        // chunk sync.
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, provider);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider holders) {
        // The client applies sync data through the same loading path.
        loadAdditional(tag, holders);
    }

    /**
     * The block state is not changed here, so the post is marked changed for the staff to be saved.
     * ACTIVATING counts down from the current cooldown, which OFF ticks keep at 60.
     */
    public void useStaff(ItemStack stack, UUID player) {
        this.stack = stack;
        this.state = State.ACTIVATING;
        ownerUUID = player;
        setChanged();
    }

    /**
     * Looks the block entity up again by position and ticks it only if it is a guard post.
     */
    public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState blockState, T blockEntityInstance) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof GuardPostBlockEntity guardPost) {
            guardPost.tickLocal(level, blockState, blockEntityInstance);
        }
    }

    /**
     * Shared by all posts; only used to jitter the activation particles.
     */
    private static Random random = new Random();
    private <T extends BlockEntity> void tickLocal(Level level, BlockState blockState, T blockEntityInstance) {
        switch (state) {
            case OFF -> {
                // Keeps the countdown full, so a staff added later waits the whole 60 ticks.
                cooldown = COOLDOWN_LENGTH;
            }
            case ACTIVATING -> {
                // Example: starting from 60, activate runs on the 60th ACTIVATING tick, when
                // cooldown reaches 0; each flame rises at 0.2 with x and z drift between -0.05 and
                // 0.05.
                cooldown--;
                level.addParticle(ParticleTypes.SOUL_FIRE_FLAME, getBlockPos().getX() + 0.5, getBlockPos().getY(), getBlockPos().getZ() + 0.5, random.nextDouble(0.1) - 0.05, 0.2, random.nextDouble(0.1) - 0.05);
                if (cooldown <= 0) {
                    activate(level);
                }
            }
            case ACTIVE -> {
                // Acts only on the server; see supervise.
                supervise();
            }
        }
    }

    private void supervise() {
        if (getLevel() instanceof ServerLevel level) {
            // Resolves the mob from its UUID after loading; the lookup yields null while that
            // entity is not loaded.
            if (mob == null) {
                mob = (SummonedEntity) level.getEntity(mobId);
            }
            // A missing or dead mob drains the cooldown; at 0 the post returns to ACTIVATING with
            // a fresh 60 ticks and its light off. Example: after a mob dies, 60 ticks here plus 60
            // ticks of activation gives a new mob 120 ticks later.
            if (mob == null || !mob.getEntity().isAlive()) {
                cooldown--;
                if (cooldown <= 0) {
                    state = State.ACTIVATING;
                    level.setBlock(getBlockPos(), getBlockState().setValue(GuardPostBlock.ACTIVE, false), 2);
                    cooldown = COOLDOWN_LENGTH;
                    mob = null;
                    mobId = null;
                }
            } else {
                // A living mob keeps the countdown full.
                cooldown = COOLDOWN_LENGTH;
            }
        }
    }

    private void activate(Level level) {
        state = State.ACTIVE;
        level.setBlock(getBlockPos(), getBlockState().setValue(GuardPostBlock.ACTIVE, true), 2);
        // The stored stack holds a StaffItem, since useItemOn only passes staffs to useStaff.
        StaffItem staff = (StaffItem) stack.getItem();
        // Eight neighbours at the post's own height: four sides and four diagonals.
        BlockPos[] pos = {
                getBlockPos().relative(Direction.Axis.X, 1),
                getBlockPos().relative(Direction.Axis.X, -1),
                getBlockPos().relative(Direction.Axis.Z, 1),
                getBlockPos().relative(Direction.Axis.Z, -1),
                getBlockPos().relative(Direction.Axis.X, 1).relative(Direction.Axis.Z, 1),
                getBlockPos().relative(Direction.Axis.X, -1).relative(Direction.Axis.Z, 1),
                getBlockPos().relative(Direction.Axis.X, 1).relative(Direction.Axis.Z, -1),
                getBlockPos().relative(Direction.Axis.X, -1).relative(Direction.Axis.Z, -1)
        };
        // One neighbour is picked at random as the spawn point.
        SummonedEntity entity = (SummonedEntity) StaffItem.getEntity(staff.entityType, pos[(new Random()).nextInt(0, pos.length)], getLevel());
        // Attack mode comes from the staff's STAFF_TYPE component, defaulting to HOSTILES; a value
        // outside the three cases leaves the entity's attack type as it was.
        String staffType = stack.getOrDefault(CDComponents.STAFF_TYPE.get(), AttackType.HOSTILES.toName());
        switch (staffType) {
            case "EXCEPT_SUMMONER" -> entity.setAttackType(AttackType.EXCEPT_SUMMONER);
            case "NON_PLAYER" -> entity.setAttackType(AttackType.NON_PLAYER);
            case "HOSTILES" -> entity.setAttackType(AttackType.HOSTILES);
        }
        // Post position, owner and nearby type are all set before setGoals builds the goals.
        entity.setTotemPos(getBlockPos());
        entity.setOwnerUUID(ownerUUID);
        entity.registerNearbyTypeGoal(SummonedEntity.NearbyType.CAMPFIRE);
        entity.setNearbyType(SummonedEntity.NearbyType.CAMPFIRE);
        entity.setGoals();
        ((Mob)entity.getEntity()).setPersistenceRequired();
        level.addFreshEntity(entity.getEntity());
        mob = entity;
        mobId = entity.getEntity().getUUID();
        // If the new mob is not then found alive, supervise re-summons after these 20 ticks plus
        // the 60-tick activation.
        cooldown = SHORT_COOLDOWN;
    }

    public void returnStaff(Player player) {
        // Only the server spawns the dropped item, while both sides reset.
        if (!player.level().isClientSide) {
            ItemEntity item = player.drop(stack, false);
            // The drop can be picked up at once and is marked for this player.
            item.setNoPickUpDelay();
            item.setTarget(player.getUUID());
        }
        resetState(true);
    }

    public void resetState(boolean setBlock) {
        state = State.OFF;
        ownerUUID = null;
        cooldown = COOLDOWN_LENGTH;
        // Taking the staff or removing the post also removes the summoned mob, when it has been
        // resolved.
        if (mob != null) {
            mob.getEntity().discard();
        }
        mob = null;
        mobId = null;
        stack = null;
        // Marks the post for saving, since the staff and mob UUID are gone.
        setChanged();
        // onRemove passes false because the block is being replaced; flag 2 sends the change to
        // clients without neighbour updates.
        if (setBlock) {
            level.setBlock(getBlockPos(), getBlockState().setValue(GuardPostBlock.ACTIVE, false), 2);
        }
    }
}
