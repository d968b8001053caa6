// Stand-in for net.minecraftforge.eventbus.api.Event: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.eventbus.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of every event posted on an event bus. */
public class Event {
    private static final Map<Class<?>, Boolean> CANCELABLE = new ConcurrentHashMap<>();

    private boolean canceled;

    public Event() {
    }

    /** True when this event's class or one of its superclasses carries @Cancelable. */
    public boolean isCancelable() {
        return CANCELABLE.computeIfAbsent(getClass(), c -> {
            for (Class<?> k = c; k != null; k = k.getSuperclass()) {
                if (k.isAnnotationPresent(Cancelable.class)) {
                    return true;
                }
            }
            return false;
        });
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException(
                    "Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        }
        this.canceled = cancel;
    }
}
