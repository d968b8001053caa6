// Stand-in hook (no Forge counterpart) in net.minecraftforge.network: how the stand-in host tells channels who receives.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

/** Set by the host on NetworkRegistry.host: the local client's server player, and whether a player is the local one. */
public interface NetworkHost {
    /** The server-side player of the local client, or null when there is none. */
    ServerPlayer localServerPlayer();

    /** True when messages to this player reach the local client. */
    boolean isLocal(ServerPlayer player);
}
