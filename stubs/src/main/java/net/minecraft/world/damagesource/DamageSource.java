// Stand-in for Minecraft: a hit of some damage type.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }

    public DamageSource(Holder<DamageType> type) { this(type, null, null); }

    public Holder<DamageType> typeHolder() { return type; }

    /**
     * Compares holders by identity, where the game's is takes a ResourceKey and compares keys.
     */
    public boolean is(Holder<DamageType> other) { return type == other; }

    public boolean is(TagKey<DamageType> tag) { return tag.members().contains(type); }

    @Nullable
    public Entity getEntity() { return causingEntity; }

}
