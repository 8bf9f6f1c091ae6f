/*
 * Checks that loading the mod fills the game registries: each entry is looked up by its path under
 * the mod's namespace and must be present. The first test creates every summoned entity type in a
 * World's level, asks the client render dispatcher for a renderer, and builds the block entity
 * renderers to find the guard post's. The second test builds the creative tab and checks where it
 * sits, its name and icon, and the order and translations of its items. Both tests construct a
 * World before reading any registry.
 */
package dev.jalvino.conjurersdream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.jalvino.conjurersdream.block.entity.render.GuardPostBlockEntityRenderer;
import dev.jalvino.conjurersdream.entity.SummonedEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Builds the key from the mod id and the given path, and fails the test with the path as its
     * message if the lookup gives null; otherwise it returns the value typed as the registry's
     * element.
     */
    static <T> T entry(Registry<T> registry, String name) {
        T value = registry.get(ResourceLocation.fromNamespaceAndPath(ConjurersDream.MODID, name));
        assertNotNull(value, name);
        return value;
    }

    @Test
    void theLoaderFillsEveryRegistryWithAttributesAndRenderers() {
        World world = new World();
        // The guard post item must be a BlockItem, which ties it to the block of the same path
        // looked up next.
        assertInstanceOf(BlockItem.class, entry(BuiltInRegistries.ITEM, "guard_post"));
        entry(BuiltInRegistries.BLOCK, "guard_post");
        entry(BuiltInRegistries.PARTICLE_TYPE, "laser_particles");
        entry(BuiltInRegistries.DATA_COMPONENT_TYPE, "staff_type");
        // All seven summon types go through the same checks: registered, named in the language
        // file, creatable in the level, a SummonedEntity, and drawable.
        for (String name : List.of("summoned_zombie", "summoned_spider", "summoned_cave_spider", "summoned_gold_knight",
                "summoned_evoker", "summoned_vex", "summoned_scorpion")) {
            EntityType<?> type = entry(BuiltInRegistries.ENTITY_TYPE, name);
            // The translation key is entity., then the namespace conjurersdream, then the registry
            // path.
            assertTrue(Language.getInstance().has("entity.conjurersdream." + name));
            // Creating one needs its attributes; drawing one needs its renderer.
            var summon = type.create(world.level);
            assertInstanceOf(SummonedEntity.class, summon);
            assertNotNull(Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(summon), name);
        }
        var guardPost = entry(BuiltInRegistries.BLOCK_ENTITY_TYPE, "guard_post");
        // createEntityRenderers gives a map keyed by block entity type, so the guard post type
        // must map to its own renderer class.
        assertInstanceOf(GuardPostBlockEntityRenderer.class,
                BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()).get(guardPost));
    }

    @Test
    void theTabFollowsCombatAndListsTheStavesThenThePost() {
        // The World is constructed and then dropped; the test relies only on what building one
        // sets up.
        new World();
        CreativeModeTab tab = entry(BuiltInRegistries.CREATIVE_MODE_TAB, "conjurers_dream_tab");
        // tabsBefore lists the tabs this tab is placed after, and it must hold only the combat
        // tab's id.
        assertEquals(List.of(CreativeModeTabs.COMBAT.location()), tab.tabsBefore);
        // getOrDefault can fall back to the raw key, so on its own this would pass with no
        // translation; the has check that follows closes that gap.
        assertEquals(Language.getInstance().getOrDefault("creative.conjurersdream"), tab.getDisplayName().getString());
        assertTrue(Language.getInstance().has("creative.conjurersdream"));
        assertEquals(World.item("stone_staff"), tab.getIconItem().getItem());
        // The contents are built here so that the display list read next reflects the tab's item
        // generator.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        // Order matters: the five staves from stone to netherite, then the guard post, compared by
        // registry path.
        assertEquals(List.of("stone_staff", "iron_staff", "gold_staff", "diamond_staff", "netherite_staff", "guard_post"),
                tab.getDisplayItems().stream().map(ItemStack::getItem).map(i -> BuiltInRegistries.ITEM.getKey(i).getPath()).toList());
        // Every listed item also needs an item.conjurersdream.<path> translation.
        tab.getDisplayItems().forEach(s -> assertTrue(Language.getInstance().has("item.conjurersdream." + BuiltInRegistries.ITEM.getKey(s.getItem()).getPath())));
    }
}
