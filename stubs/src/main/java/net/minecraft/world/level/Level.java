// Stand-in for Minecraft: a world of block states by position.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements BlockGetter {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Scoreboard scoreboard = new Scoreboard();
    private long gameTime;
    /** Particles, sounds and game events, recorded in order since nothing is shown or played. */
    public final List<Effect> effects = new ArrayList<>();

    public record Effect(Object what, double x, double y, double z) {
    }

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    @Override
    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** The old state hears onRemove first, while its block entity is still there, as in the game. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) { return false; }
        if (state.isAir()) { blocks.remove(pos); } else {
            blocks.put(pos, state);
        }
        // Unlike the game, flags are ignored, neighbours are not updated and the new state's
        // onPlace is never called.
        old.onRemove(this, pos, state, false);
        if (old.getBlock() != state.getBlock()) { blockEntities.remove(pos); }
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = blockEntities.get(pos);
            if (blockEntity == null && (blockEntity = entityBlock.newBlockEntity(pos, state)) != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
            if (blockEntity != null) { blockEntity.setBlockState(state); }
        }
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        // No drops or break effects, whatever dropBlock says, unlike the game.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /** Steps along the ray in small steps and stops in the first block whose outline holds the point. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        double length = from.distanceTo(to);
        BlockPos last = BlockPos.containing(from.x, from.y, from.z);
        // Fixed 0.01 steps can skip shapes thinner than a step and ignore the context's modes,
        // unlike the game's exact trace.
        for (double d = 0; d <= length; d += 0.01) {
            Vec3 point = from.lerp(to, length == 0 ? 0 : d / length);
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            VoxelShape shape = getBlockState(pos).getShape(this, pos);
            if (!shape.isEmpty() && shape.bounds().move(pos.getX(), pos.getY(), pos.getZ()).contains(point)) {
                // The face is picked by which coordinate changed since the last step, Y before X
                // before Z, not from the shape hit: falling from y 2.5 into a block at y 1 gives
                // UP, and starting inside a block gives NORTH.
                Direction face = pos.getY() != last.getY() ? (pos.getY() < last.getY() ? Direction.UP : Direction.DOWN)
                        : pos.getX() != last.getX() ? (pos.getX() < last.getX() ? Direction.EAST : Direction.WEST)
                        : pos.getZ() < last.getZ() ? Direction.SOUTH : Direction.NORTH;
                return new BlockHitResult(point, face, pos, false);
            }
            last = pos;
        }
        // The game's miss faces back along the ray; here it is always UP.
        return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to.x, to.y, to.z));
    }

    public boolean addFreshEntity(Entity entity) {
        if (!entities.contains(entity)) { entities.add(entity); }
        // Always true; the game refuses an entity whose UUID is already present.
        return true;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        return new ArrayList<>(entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(e)).toList());
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return new ArrayList<>(getEntities(null, box, type::isInstance).stream().map(type::cast).filter(predicate).toList());
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends LivingEntity> List<T> getNearbyEntities(Class<T> type, TargetingConditions conditions, LivingEntity source, AABB box) {
        return getEntitiesOfClass(type, box, e -> conditions.test(source, e));
    }

    @Nullable
    public <T extends LivingEntity> T getNearestEntity(List<? extends T> candidates, TargetingConditions conditions, @Nullable LivingEntity source, double x, double y, double z) {
        return candidates.stream().filter(e -> conditions.test(source, e))
                .min(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).orElse(null);
    }

    @Nullable
    public <T extends LivingEntity> T getNearestEntity(Class<? extends T> type, TargetingConditions conditions, @Nullable LivingEntity source, double x, double y, double z, AABB box) {
        return getNearestEntity(getEntitiesOfClass(type, box), conditions, source, x, y, z);
    }

    @Nullable
    public Player getNearestPlayer(TargetingConditions conditions, @Nullable LivingEntity source, double x, double y, double z) {
        return getNearestEntity(players(), conditions, source, x, y, z);
    }

    public List<Player> players() {
        return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(Player.class::cast).toList();
    }

    @Nullable
    public Player getPlayerByUUID(UUID uuid) {
        return players().stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public List<Entity> getAllEntities() { return entities.stream().filter(e -> !e.isRemoved()).toList(); }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        effects.add(new Effect(particle, x, y, z));
    }

    public void addAlwaysVisibleParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        addParticle(particle, x, y, z, dx, dy, dz);
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        effects.add(new Effect(sound, x, y, z));
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        effects.add(new Effect(sound, x, y, z));
    }

    public void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context context) {
        effects.add(new Effect(event.value(), pos.x, pos.y, pos.z));
    }

    public void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context context) {
        gameEvent(event, Vec3.atCenterOf(pos), context);
    }

    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }

    /**
     * Fixed; the game reads the world's difficulty.
     */
    public Difficulty getDifficulty() { return Difficulty.NORMAL; }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(getDifficulty()); }

    public Scoreboard getScoreboard() { return scoreboard; }

    public long getGameTime() { return gameTime; }

    /** One game tick: block entities through their block's ticker, then entities; the dead and discarded leave. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void tick() {
        gameTime++;
        // Block entities tick before entities here; the game ticks them after.
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = blockEntity.getBlockState();
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.getType());
                if (ticker != null) { ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity); }
            }
        }
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                // Passengers ride-tick in list order, where the game ticks each right after its
                // vehicle.
                if (entity.isPassenger()) { entity.rideTick(); } else {
                    entity.tick();
                }
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
