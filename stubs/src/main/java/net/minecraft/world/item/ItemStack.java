// Stand-in for Minecraft: a count of an item with its data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private int damage;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
    /**
     * Damage and enchantments live in fields, not components, and stacks start without their
     * item's default components, unlike the game; enchant overwrites a level where the game keeps
     * the higher.
     */
    private final Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean is(Item other) { return getItem() == other; }

    public boolean isEmpty() { return this == EMPTY || item == Items.AIR || count <= 0; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void shrink(int amount) { count -= amount; }

    public ItemStack copy() {
        if (isEmpty()) { return EMPTY; }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    // Components

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    // Damage

    public int getMaxDamage() { return item.getMaxDamage(); }

    public boolean isDamageableItem() { return getMaxDamage() > 0; }

    public int getDamageValue() { return damage; }

    /**
     * Clamped only below; the game also caps damage at the maximum.
     */
    public void setDamageValue(int damage) { this.damage = Math.max(0, damage); }

    /** Creative players wear nothing down; at full damage the stack breaks. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem() || entity instanceof Player player && player.isCreative()) { return; }
        // Unbreaking is not applied and no break sound or event fires, unlike the game.
        setDamageValue(damage + amount);
        if (damage >= getMaxDamage()) {
            shrink(1);
            damage = 0;
        }
    }

    // Enchantments

    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    // Use

    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    // Saving: id, count, damage and every component that has a codec

    public Tag save(HolderLookup.Provider registries, Tag prefix) {
        // Enchantments are not written and damage goes in its own key, not among the components;
        // the game also refuses to save an empty stack.
        CompoundTag tag = prefix instanceof CompoundTag c ? c : new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        if (damage > 0) { tag.putInt("damage", damage); }
        CompoundTag saved = new CompoundTag();
        components.forEach((type, value) -> save(saved, type, value));
        tag.put("components", saved);
        return tag;
    }

    @SuppressWarnings("unchecked")
    private static <T> void save(CompoundTag saved, DataComponentType<T> type, Object value) {
        if (type.codec() != null) {
            saved.put(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), type.codec().encode((T) value));
        }
    }

    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        if (!(tag instanceof CompoundTag compound)) { return Optional.empty(); }
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(compound.getString("id")));
        if (item == null) { return Optional.empty(); }
        ItemStack stack = new ItemStack(item, compound.getInt("count"));
        stack.damage = compound.getInt("damage");
        CompoundTag saved = compound.getCompound("components");
        for (String key : saved.getAllKeys()) {
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(key));
            if (type != null && type.codec() != null) {
                stack.components.put(type, type.codec().decode(saved.get(key)));
            }
        }
        return Optional.of(stack);
    }

    @Override
    public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
