// Stand-in for Minecraft: a saved map of named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public Set<String> getAllKeys() { return tags.keySet(); }

    public boolean contains(String key) { return tags.containsKey(key); }

    public void remove(String key) { tags.remove(key); }

    public Tag put(String key, Tag value) {
        tags.put(key, value instanceof StringTag s ? s.value() : value);
        // Returns the value just put; the game's put returns the tag that was there before, or
        // null.
        return value;
    }

    public Tag get(String key) {
        Object value = tags.get(key);
        return value instanceof String s ? StringTag.valueOf(s) : value instanceof Tag t ? t : null;
    }

    public void putInt(String key, int value) { tags.put(key, value); }

    public int getInt(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; }

    public void putFloat(String key, float value) { tags.put(key, value); }

    public float getFloat(String key) { return tags.get(key) instanceof Number n ? n.floatValue() : 0; }

    public void putDouble(String key, double value) { tags.put(key, value); }

    public double getDouble(String key) { return tags.get(key) instanceof Number n ? n.doubleValue() : 0; }

    public void putBoolean(String key, boolean value) { tags.put(key, value ? 1 : 0); }

    public boolean getBoolean(String key) { return getInt(key) != 0; }

    public void putString(String key, String value) { tags.put(key, value); }

    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }

    /**
     * Stores a copy, and getIntArray hands out copies; the game's tag keeps and returns the
     * caller's array itself.
     */
    public void putIntArray(String key, int[] value) { tags.put(key, value.clone()); }

    public int[] getIntArray(String key) { return tags.get(key) instanceof int[] a ? a.clone() : new int[0]; }

    public void putUUID(String key, UUID value) {
        long most = value.getMostSignificantBits();
        long least = value.getLeastSignificantBits();
        putIntArray(key, new int[] { (int) (most >> 32), (int) most, (int) (least >> 32), (int) least });
    }

    public boolean hasUUID(String key) { return tags.get(key) instanceof int[] a && a.length == 4; }

    public UUID getUUID(String key) {
        int[] a = getIntArray(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public String getAsString() { return tags.toString(); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof Tag t ? t.copy() : value instanceof int[] a ? a.clone() : value));
        return copy;
    }
}
