// Stand-in for net.minecraft.network.syncher.EntityDataSerializers: only what the bossmod mod and the stand-in host call.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.network.FriendlyByteBuf;

public final class EntityDataSerializers {
    private EntityDataSerializers() {}

    /** STRING */
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() {
        @Override
        public void write(FriendlyByteBuf buf, String value) { buf.m_130070_(value); }

        @Override
        public String read(FriendlyByteBuf buf) { return buf.m_130136_(32767); }
    };

    /** OPTIONAL_UUID: a presence flag, then the two halves of the UUID. */
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() {
        @Override
        public void write(FriendlyByteBuf buf, Optional<UUID> value) {
            buf.writeBoolean(value.isPresent());
            value.ifPresent(u -> {
                buf.writeLong(u.getMostSignificantBits());
                buf.writeLong(u.getLeastSignificantBits());
            });
        }

        @Override
        public Optional<UUID> read(FriendlyByteBuf buf) {
            if (!buf.readBoolean()) return Optional.empty();
            long most = buf.readLong();
            long least = buf.readLong();
            return Optional.of(new UUID(most, least));
        }
    };
}
