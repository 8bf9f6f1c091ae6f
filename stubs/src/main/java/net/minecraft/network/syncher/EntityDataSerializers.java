// Stand-in for Minecraft: the kinds of synched values.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

/**
 * These define no write, read or copy, unlike the game's.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Optional<UUID>> OPTIONAL_UUID = new EntityDataSerializer<>() {
    };
}
