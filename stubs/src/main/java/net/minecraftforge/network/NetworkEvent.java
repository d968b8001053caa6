// Stand-in for net.minecraftforge.network.NetworkEvent: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

/** Network events; the mod uses only the Context handed to message consumers. */
public class NetworkEvent extends Event {

    /** What a message consumer knows about the delivery. */
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean packetHandled;

        /** Plain: sender is the server player for client-to-server messages, null on the client. */
        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        /** The player who sent a client-to-server message; null on the client side. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Runs the work now, on the calling (the host's one) thread; its exceptions propagate. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean handled) {
            this.packetHandled = handled;
        }

    }
}
