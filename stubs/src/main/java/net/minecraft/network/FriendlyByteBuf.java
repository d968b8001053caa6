// Stand-in for net.minecraft.network.FriendlyByteBuf: only what the bossmod mod and the stand-in host call.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

/** Packet bytes: a netty ByteBuf with the string and var-int helpers. */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf writeInt(int v) { source.writeInt(v); return this; }

    public int readInt() { return source.readInt(); }

    public FriendlyByteBuf writeBoolean(boolean v) { source.writeBoolean(v); return this; }

    public boolean readBoolean() { return source.readBoolean(); }

    /** Writes an int in 7-bit groups, low first; the high bit marks that more follow. */
    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            if (shift >= 35) throw new IllegalStateException("VarInt too long");
            b = source.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    /** writeUtf: var-int byte length, then the UTF-8 bytes. */
    public FriendlyByteBuf m_130070_(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    /** readUtf: throws IllegalStateException when the string is longer than maxLength chars. */
    public String m_130136_(int maxLength) {
        int byteLength = readVarInt();
        if (byteLength < 0) throw new IllegalStateException("Negative string length " + byteLength);
        if ((long) byteLength > (long) maxLength * 3)
            throw new IllegalStateException("String of " + byteLength + " bytes is longer than allowed (" + maxLength + " chars)");
        if (byteLength > source.readableBytes())
            throw new IllegalStateException("String of " + byteLength + " bytes but only " + source.readableBytes() + " readable");
        byte[] bytes = new byte[byteLength];
        source.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength)
            throw new IllegalStateException("String of " + s.length() + " chars is longer than allowed (" + maxLength + ")");
        return s;
    }
}
