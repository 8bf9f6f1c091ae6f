// Stand-in for Minecraft: a typed piece of data an item stack may carry.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.codec.StreamCodec;

public class DataComponentType<T> {
    private final Codec<T> codec;
    private final StreamCodec<?, T> streamCodec;

    private DataComponentType(Codec<T> codec, StreamCodec<?, T> streamCodec) {
        this.codec = codec;
        this.streamCodec = streamCodec;
    }

    public static <T> Builder<T> builder() { return new Builder<>(); }

    /** Null when the component is not saved with the stack. */
    public Codec<T> codec() { return codec; }

    /** Null when the component is not sent to clients. */
    public StreamCodec<?, T> streamCodec() { return streamCodec; }

    public static class Builder<T> {
        private Codec<T> codec;
        private StreamCodec<?, T> streamCodec;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<T> networkSynchronized(StreamCodec<?, T> streamCodec) {
            this.streamCodec = streamCodec;
            return this;
        }

        public DataComponentType<T> build() { return new DataComponentType<>(codec, streamCodec); }
    }
}
