// Stand-in for Minecraft: stream codecs of plain values.
package net.minecraft.network.codec;

import net.minecraft.network.FriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        public String decode(FriendlyByteBuf buffer) { return buffer.readUtf(); }

        public void encode(FriendlyByteBuf buffer, String value) { buffer.writeUtf(value); }
    };
}
