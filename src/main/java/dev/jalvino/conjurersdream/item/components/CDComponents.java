package dev.jalvino.conjurersdream.item.components;

import com.mojang.serialization.Codec;

import dev.jalvino.conjurersdream.ConjurersDream;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CDComponents {
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, ConjurersDream.MODID);

    /**
     * A staff's attack mode as an AttackType name. Saved with the stack and synced, so a staff
     * keeps its mode on a guard post and across reloads.
     */
    public static final RegistryObject<DataComponentType<String>> STAFF_TYPE = COMPONENTS.register("staff_type",
            () -> DataComponentType.<String>builder().persistent(Codec.STRING).networkSynchronized(ByteBufCodecs.STRING_UTF8).build());

    public static void register(IEventBus eventBus) { COMPONENTS.register(eventBus); }
}
