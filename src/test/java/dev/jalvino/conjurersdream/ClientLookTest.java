/*
 * Checks how summons, the guard post and the scorpion's laser look on the client by rendering into
 * a recording buffer and reading back its vertices. draw renders one entity through the dispatcher
 * at yaw 0 and partial tick 1 under full light, and textures reduces the vertices to their texture
 * paths; the tests compare those paths, vertex counts, heights and normals with what each renderer
 * should give.
 */
package dev.jalvino.conjurersdream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.jalvino.conjurersdream.block.CDBlocks;
import dev.jalvino.conjurersdream.block.entity.GuardPostBlockEntity;
import dev.jalvino.conjurersdream.entity.CDEntities;
import dev.jalvino.conjurersdream.entity.SummonedEvoker;
import dev.jalvino.conjurersdream.entity.SummonedGiantScorpion;
import dev.jalvino.conjurersdream.particle.LaserParticles;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ClientLookTest {
    /**
     * A new test World per test, since JUnit makes a fresh instance for each test method.
     */
    final World world = new World();

    static MultiBufferSource.BufferSource draw(Entity entity) {
        var buffers = new MultiBufferSource.BufferSource();
        // Each call gets its own buffer, so its vertices come from this entity only.
        Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(entity).render(entity, 0, 1, new PoseStack(), buffers, 0xF000F0);
        return buffers;
    }

    static Set<String> textures(MultiBufferSource.BufferSource buffers) {
        // Render types with no texture count as "none", so the set never holds null.
        return buffers.vertices.stream().map(v -> v.renderType.texture() == null ? "none" : v.renderType.texture().getPath()).collect(Collectors.toSet());
    }

    @Test
    @SuppressWarnings("unchecked")
    void eachSummonDrawsWithItsRendererAndLayers() {
        // Each row is an entity type followed by texture paths that must all appear; containsAll
        // lets other textures appear too.
        var expected = List.of(
                List.of(CDEntities.SUMMONED_ZOMBIE, "textures/entity/zombie/zombie.png"),
                List.of(CDEntities.SUMMONED_SPIDER, "textures/entity/spider/spider.png", "textures/crown.png"),
                List.of(CDEntities.SUMMONED_CAVE_SPIDER, "textures/entity/spider/cave_spider.png"),
                List.of(CDEntities.SUMMONED_GOLD_KNIGHT, "textures/gold_knight.png", "textures/item/bow.png"),
                List.of(CDEntities.SUMMONED_EVOKER, "textures/entity/illager/evoker.png", "textures/hoodie.png", "textures/entity/enderman/enderman_eyes.png"),
                List.of(CDEntities.SUMMONED_VEX, "textures/entity/illager/vex.png"),
                List.of(CDEntities.SUMMONED_SCORPION, "textures/scorpion.png"));
        for (List<?> row : expected) {
            Entity summon = ((RegistryObject<? extends EntityType<?>>) row.getFirst()).get().create(world.level);
            // Apart, so the knight has no mob near and holds its bow.
            summon.setPos(10 * world.level.getAllEntities().size(), 64, 0.5);
            world.level.addFreshEntity(summon);
            world.tick(1);
            Set<String> drawn = textures(draw(summon));
            // The message shows the drawn set when a path is missing.
            assertTrue(drawn.containsAll(row.subList(1, row.size())), drawn.toString());
        }
        var evoker = world.all(SummonedEvoker.class).getFirst();
        // Draws the evoker again and keeps only vertices of the "eyes" render type, which must
        // number exactly 4.
        var eyes = draw(evoker).vertices.stream().filter(v -> v.renderType.name().equals("eyes")).toList();
        assertEquals(4, eyes.size());

        // The scorpion is drawn 0.1 higher than its model stands, and never with a name.
        SummonedGiantScorpion scorpion = world.all(SummonedGiantScorpion.class).getFirst();
        scorpion.setCustomName(Component.literal("Stinger"));
        var drawn = draw(scorpion);
        assertEquals(0.1, drawn.vertices.stream().mapToDouble(v -> v.position.y).min().orElseThrow(), 1e-4);
        // An exact set: anything the custom name added with another texture would fail this.
        assertEquals(Set.of("textures/scorpion.png"), textures(drawn));
    }

    @Test
    void theGuardPostShowsItsStaffTilted() {
        BlockPos pos = new BlockPos(0, 64, 0);
        // Flag 3 sends the block update to neighbours and clients.
        world.level.setBlock(pos, CDBlocks.GUARD_POST.get().defaultBlockState(), 3);
        var post = (GuardPostBlockEntity) world.level.getBlockEntity(pos);
        @SuppressWarnings("unchecked")
        var renderer = (BlockEntityRenderer<GuardPostBlockEntity>) BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()).get(post.getType());
        var buffers = new MultiBufferSource.BufferSource();
        renderer.render(post, 0, new PoseStack(), buffers, 0xF000F0, 0);
        // With no staff the post draws nothing.
        assertEquals(List.of(), buffers.vertices);
        post.useStaff(new ItemStack(World.item("stone_staff")), null);
        renderer.render(post, 0, new PoseStack(), buffers, 0xF000F0, 0);
        assertEquals(Set.of("textures/item/stone_staff.png"), textures(buffers));
        // A normal y of 1 means the first face points straight up.
        assertEquals(1, buffers.vertices.getFirst().normal.y, 1e-4);
        world.level.setBlock(pos.above(), Blocks.STONE.defaultBlockState(), 3);
        // Cleared so only the next render is checked.
        buffers.vertices.clear();
        renderer.render(post, 0, new PoseStack(), buffers, 0xF000F0, 0);
        // sqrt(0.5), about 0.7071, is cos 45°: with a block above, the staff leans 45 degrees.
        assertEquals(Math.sqrt(0.5), buffers.vertices.getFirst().normal.y, 1e-4);
    }

    @Test
    void theLaserReachesTheClientAsLaserParticles() throws ReflectiveOperationException {
        // Particles are counted only from this attack: a client level is set for it and the
        // engine's list is emptied first.
        Minecraft.getInstance().level = new ClientLevel();
        Minecraft.getInstance().particleEngine.particles.clear();
        var scorpion = CDEntities.SUMMONED_SCORPION.get().create(world.level);
        var target = EntityType.ZOMBIE.create(world.level);
        // Eight blocks from the scorpion along z, 0.5 to 8.5.
        target.setPos(0.5, 64, 8.5);
        world.level.addFreshEntity(scorpion);
        world.level.addFreshEntity(target);
        scorpion.setPos(0.5, 64, 0.5);
        scorpion.performRangedAttack(target, 1);
        Minecraft.getInstance().level = null;
        var particles = Minecraft.getInstance().particleEngine.particles;
        assertTrue(particles.size() > 100);
        // sprite is protected in TextureSheetParticle, so reflection reads it.
        var field = TextureSheetParticle.class.getDeclaredField("sprite");
        field.setAccessible(true);
        var sprite = (TextureAtlasSprite) field.get(assertInstanceOf(LaserParticles.class, particles.getFirst()));
        // The atlas path of the sprite, under assets/conjurersdream, must exist on the test
        // classpath.
        assertNotNull(getClass().getClassLoader().getResource("assets/conjurersdream/" + sprite.atlasLocation().getPath()));
    }
}
