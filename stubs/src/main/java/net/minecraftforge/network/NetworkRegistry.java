// Stand-in for net.minecraftforge.network.NetworkRegistry: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

/** Makes and keeps the network channels by name. */
public class NetworkRegistry {
    /** Plain: set by the host; tells channels who the local client is. */
    public static volatile NetworkHost host;

    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    private NetworkRegistry() {
    }

    /**
     * Makes a channel. Both sides of this one-process game run the same version, so a channel whose
     * predicates refuse its own version could never connect: IllegalStateException.
     */
    public static synchronized SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                              Predicate<String> clientAcceptedVersions,
                                                              Predicate<String> serverAcceptedVersions) {
        if (CHANNELS.containsKey(name)) {
            throw new IllegalArgumentException("Network channel " + name + " already registered");
        }
        String version = networkProtocolVersion.get();
        if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) {
            throw new IllegalStateException("Network channel " + name + " refuses its own protocol version " + version);
        }
        SimpleChannel channel = new SimpleChannel(name);
        CHANNELS.put(name, channel);
        return channel;
    }

    /** Plain: the channel of that name, or null. */
    public static synchronized SimpleChannel getChannel(ResourceLocation name) {
        return CHANNELS.get(name);
    }

    /** Plain: names of all channels, in creation order. */
    public static synchronized Collection<ResourceLocation> channels() {
        return Collections.unmodifiableList(new ArrayList<>(CHANNELS.keySet()));
    }

    /** Plain: forgets every channel (the host calls this when it reloads). */
    public static synchronized void clear() {
        CHANNELS.clear();
    }
}
