/*
 * Declares the mod's items in one deferred register: a block item for the guard post and five
 * staves, each tied to one summon kind. register attaches that register to a mod event bus.
 */
package dev.jalvino.conjurersdream.item;

import dev.jalvino.conjurersdream.block.CDBlocks;
import dev.jalvino.conjurersdream.item.staff.StaffItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CDItems {
    /**
     * Entries are created only when the item registry event fires on the bus given to register, so
     * get() on these fields works only after that.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "conjurersdream");

    public static final RegistryObject<Item> GUARD_POST = ITEMS.register("guard_post",
            () -> new BlockItem(CDBlocks.GUARD_POST.get(), new Item.Properties()));

    // Staves
    public static final RegistryObject<Item> STONE_STAFF = ITEMS.register("stone_staff",
            () -> new StaffItem(new Item.Properties(),  10, StaffItem.StaffEntityType.ZOMBIE));

    /**
     * Durability 10 allows ten summons, because StaffItem takes one point per summon; the stone
     * staff has the same value, while gold and diamond use 60.
     */
    public static final RegistryObject<Item> IRON_STAFF = ITEMS.register("iron_staff",
            () -> new StaffItem(new Item.Properties(), 10, StaffItem.StaffEntityType.SPIDER));

    public static final RegistryObject<Item> GOLD_STAFF = ITEMS.register("gold_staff",
            () -> new StaffItem(new Item.Properties(), 60, StaffItem.StaffEntityType.KNIGHT));

    public static final RegistryObject<Item> DIAMOND_STAFF = ITEMS.register("diamond_staff",
            () -> new StaffItem(new Item.Properties(), 60, StaffItem.StaffEntityType.EVOKER));

    /**
     * Built with the constructor that sets no durability, so this stack is not damageable and
     * summoning never wears it down.
     */
    public static final RegistryObject<Item> NETHERITE_STAFF = ITEMS.register("netherite_staff",
            () -> new StaffItem(new Item.Properties(), StaffItem.StaffEntityType.SCORPION));


    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
