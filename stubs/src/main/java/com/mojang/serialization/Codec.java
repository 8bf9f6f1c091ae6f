// Stand-in for DataFixerUpper's Codec: turns a value into a saved tag and back.
package com.mojang.serialization;

import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        public Tag encode(String value) { return StringTag.valueOf(value); }

        public String decode(Tag tag) { return tag.getAsString(); }
    };

    Tag encode(A value);

    A decode(Tag tag);
}
