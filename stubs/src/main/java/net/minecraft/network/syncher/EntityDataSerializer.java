// Stand-in for net.minecraft.network.syncher.EntityDataSerializer: only what the bossmod mod and the stand-in host call.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

/** Writes and reads one kind of synced value. */
public interface EntityDataSerializer<T> {
    void write(FriendlyByteBuf buf, T value);

    T read(FriendlyByteBuf buf);

    /** A copy safe to hand out; the values of the built-in serializers are immutable, so the value itself. */
    default T copy(T value) { return value; }
}
