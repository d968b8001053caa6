// Stand-in for net.minecraftforge.eventbus.api.IEventBus: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** A bus that holds listeners and dispatches posted events to them. */
public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its non-static ones. A second registration of the same target is ignored. */
    void register(Object target);

    /** Adds one listener for events of the given type (stand-in form: the type is passed explicitly). */
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Dispatches the event; returns true when it ended up canceled. */
    boolean post(Event event);
}
