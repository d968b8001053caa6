// Stand-in for net.minecraftforge.network.PacketDistributor: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/** Chooses who receives a server-to-client message; only PLAYER (one player) exists here. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    private PacketDistributor() {
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget((ServerPlayer) input.get());
    }

    /** A resolved destination: the one player. */
    public static class PacketTarget {
        private final ServerPlayer player;

        PacketTarget(ServerPlayer player) {
            this.player = player;
        }

        /** Plain: the receiving player. */
        public ServerPlayer getPlayer() {
            return player;
        }
    }
}
