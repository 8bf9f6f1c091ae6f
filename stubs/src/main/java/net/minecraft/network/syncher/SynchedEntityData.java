// Stand-in for Minecraft: an entity's synched values.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Map<Integer, Object> values;

    private SynchedEntityData(Map<Integer, Object> values) { this.values = values; }

    /** Ids are unique across all classes here, which keeps subclasses from clashing as the game's per-class count does. */
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        return serializer.createAccessor(NEXT_ID.getAndIncrement());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor.id())) {
            throw new IllegalStateException("Unknown synched data " + accessor.id());
        }
        return (T) values.get(accessor.id());
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        get(accessor);
        // Stores the value with no dirty flag and no callback; the game marks a changed value for
        // sending and calls onSyncedDataUpdated.
        values.put(accessor.id(), value);
    }

    public static class Builder {
        private final Map<Integer, Object> values = new HashMap<>();

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (values.put(accessor.id(), value) != null) {
                throw new IllegalArgumentException("Duplicate synched data " + accessor.id());
            }
            return this;
        }

        public SynchedEntityData build() { return new SynchedEntityData(values); }
    }
}
