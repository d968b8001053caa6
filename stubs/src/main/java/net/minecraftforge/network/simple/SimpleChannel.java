// Stand-in for net.minecraftforge.network.simple.SimpleChannel: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHost;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;

/**
 * A channel of indexed message types. Each delivery writes the index byte and the encoded message into
 * bytes, then reads the index back and decodes a new message from those bytes for the consumer.
 */
public class SimpleChannel {

    private static final class Registration<M> {
        final Class<M> type;
        final int id;
        BiConsumer<M, FriendlyByteBuf> encoder;
        Function<FriendlyByteBuf, M> decoder;
        BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        Registration(Class<M> type, int id) {
            this.type = type;
            this.id = id;
        }
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Registration<?>> byType = new LinkedHashMap<>();
    private final Map<Integer, Registration<?>> byId = new LinkedHashMap<>();

    /** Plain: made by NetworkRegistry.newSimpleChannel. */
    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, new Registration<>(type, id));
    }

    /** Plain: true once a message class was added. */
    public synchronized boolean isRegistered(Class<?> type) {
        return byType.containsKey(type);
    }

    private synchronized void add(Registration<?> r) {
        byType.put(r.type, r);
        byId.put(r.id, r);
    }

    private synchronized Registration<?> registrationFor(Object msg) {
        Registration<?> r = byType.get(msg.getClass());
        if (r == null) {
            throw new IllegalStateException("Message " + msg.getClass().getName() + " is not registered on channel " + name);
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    private static <M> ByteBuf encode(Registration<M> r, Object msg) {
        ByteBuf bytes = Unpooled.buffer();
        bytes.writeByte(r.id);
        r.encoder.accept((M) msg, new FriendlyByteBuf(bytes));
        return bytes;
    }

    @SuppressWarnings("unchecked")
    private void deliver(ByteBuf bytes, NetworkEvent.Context context) {
        int id = bytes.readUnsignedByte();
        Registration<Object> r;
        synchronized (this) {
            r = (Registration<Object>) byId.get(id);
        }
        if (r == null) {
            throw new IllegalStateException("Unknown message index " + id + " on channel " + name);
        }
        Object decoded = r.decoder.apply(new FriendlyByteBuf(bytes));
        r.consumer.accept(decoded, () -> context);
    }

    /** Client to server: delivered with the host's local player as sender; dropped when there is no local player. */
    public <M> void sendToServer(M msg) {
        Registration<?> r = registrationFor(msg);
        NetworkHost h = NetworkRegistry.host;
        ServerPlayer sender = h == null ? null : h.localServerPlayer();
        if (sender == null) {
            return;
        }
        deliver(encode(r, msg), new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    /** Server to client: delivered (sender null) when the target is the local client's player, else encoded and dropped. */
    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        Registration<?> r = registrationFor(msg);
        ByteBuf bytes = encode(r, msg);
        NetworkHost h = NetworkRegistry.host;
        ServerPlayer player = target.getPlayer();
        if (h != null && player != null && h.isLocal(player)) {
            deliver(bytes, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
        }
    }

    /** Collects one message type's encoder, decoder and consumer; add() puts it on the channel. */
    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Registration<M> registration;

        private MessageBuilder(SimpleChannel channel, Registration<M> registration) {
            this.channel = channel;
            this.registration = registration;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            registration.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            registration.decoder = decoder;
            return this;
        }

        /** The consumer's work is run through Context.enqueueWork, and the packet is marked handled. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            registration.consumer = (msg, ctx) -> {
                NetworkEvent.Context context = ctx.get();
                context.enqueueWork(() -> consumer.accept(msg, ctx));
                context.setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            channel.add(registration);
        }
    }
}
