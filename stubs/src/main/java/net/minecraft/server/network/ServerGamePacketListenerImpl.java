// Stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl: only what the bossmod mod and the stand-in host call.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

/** The player's connection: a packet sent here reaches that player's client. */
public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public void m_9829_(Packet<?> packet) { player.receive(packet); }
}
