// Stand-in for Minecraft: a network buffer.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

public class FriendlyByteBuf {
    /**
     * Queues whole strings instead of encoded bytes.
     */
    private final Deque<String> strings = new ArrayDeque<>();

    public FriendlyByteBuf writeUtf(String value) {
        strings.add(value);
        return this;
    }

    public String readUtf() { return strings.remove(); }
}
