// Stand-in for Minecraft: writes a value to a network buffer and reads it.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);
}
