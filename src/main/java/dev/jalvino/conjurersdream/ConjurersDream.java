package dev.jalvino.conjurersdream;

import com.mojang.logging.LogUtils;

import dev.jalvino.conjurersdream.block.CDBlocks;
import dev.jalvino.conjurersdream.block.entity.CDBlockEntities;
import dev.jalvino.conjurersdream.block.entity.render.CDBlockEntityRenderers;
import dev.jalvino.conjurersdream.entity.CDEntities;
import dev.jalvino.conjurersdream.item.CDItems;
import dev.jalvino.conjurersdream.item.components.CDComponents;
import dev.jalvino.conjurersdream.particle.CDParticles;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(ConjurersDream.MODID)
public class ConjurersDream {

    // Define mod id in a common place for everything to reference
    public static final String MODID = "conjurersdream";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "conjurersdream" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // Creates a creative tab with the id "conjurersdream:conjurers_dream_tab" holding the mod's items, placed after the combat tab
    public static final RegistryObject<CreativeModeTab> CONJURERS_DREAM_TAB = CREATIVE_MODE_TABS.register("conjurers_dream_tab", () -> CreativeModeTab.builder()
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .title(Component.translatable("creative.conjurersdream"))
            .icon(() -> CDItems.STONE_STAFF.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Items show in the tab in the order they are accepted here. The get() calls run
                // only when the tab contents are built, after the item registry is filled.
                output.accept(CDItems.STONE_STAFF.get());
                output.accept(CDItems.IRON_STAFF.get());
                output.accept(CDItems.GOLD_STAFF.get());
                output.accept(CDItems.DIAMOND_STAFF.get());
                output.accept(CDItems.NETHERITE_STAFF.get());
                output.accept(CDItems.GUARD_POST.get());
            }).build());

    /**
     * Runs once at mod load. It wires mod-bus listeners and attaches every DeferredRegister before
     * the registry events fire.
     */
    public ConjurersDream() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);
        // Renderer registration is a mod-bus event, so it is added here and not on the game bus.
        modEventBus.addListener(this::blockEntityRenderers);

        // Register the Deferred Registers
        CDBlocks.register(modEventBus);
        // Each call only attaches a DeferredRegister to the bus. The suppliers run later, during
        // the registry events, not at this point.
        CDEntities.register(modEventBus);
        CDComponents.register(modEventBus);
        CDParticles.register(modEventBus);
        CDItems.register(modEventBus);
        CDBlockEntities.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Hands renderer binding to CDBlockEntityRenderers.
     */
    private void blockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        CDBlockEntityRenderers.register(event);
    }

    /**
     * Listener for common setup; it does no work.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
    }
}
