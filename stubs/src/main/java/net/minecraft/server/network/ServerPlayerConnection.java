// Stand-in for net.minecraft.server.network.ServerPlayerConnection: only what the bossmod mod and the stand-in host call.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;

public interface ServerPlayerConnection {
    void m_9829_(Packet<?> packet);
}
