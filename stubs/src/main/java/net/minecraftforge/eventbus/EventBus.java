// Stand-in for net.minecraftforge.eventbus.EventBus: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** A working event bus: listeners ordered by priority, then by registration order. */
public class EventBus implements IEventBus {

    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled,
                            Consumer<Event> call, long order) {
    }

    private static final Comparator<Listener> ORDER =
            Comparator.comparing(Listener::priority).thenComparingLong(Listener::order);

    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());
    private long nextOrder;

    @Override
    public synchronized void register(Object target) {
        if (registered.contains(target)) {
            return; // as Forge: the same class or object registered twice answers once
        }
        boolean statics = target instanceof Class<?>;
        Class<?> start = statics ? (Class<?>) target : target.getClass();
        Object receiver = statics ? null : target;
        List<Listener> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = start; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
                if (ann == null || Modifier.isStatic(m.getModifiers()) != statics) {
                    continue;
                }
                Class<?>[] params = m.getParameterTypes();
                if (!seen.add(m.getName() + "(" + params[0].getName() + ")")) {
                    continue; // overridden in a subclass already
                }
                m.setAccessible(true);
                found.add(new Listener(params[0], ann.priority(), ann.receiveCanceled(),
                        event -> invoke(m, receiver, event), nextOrder++));
            }
        }
        registered.add(target);
        listeners.addAll(found);
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) {
                throw re;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, EventPriority.NORMAL, false, (Consumer<Event>) listener, nextOrder++));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        snapshot.sort(ORDER);
        Class<?> eventClass = event.getClass();
        for (Listener l : snapshot) {
            if (!l.type().isAssignableFrom(eventClass)) {
                continue;
            }
            if (event.isCancelable() && event.isCanceled() && !l.receiveCanceled()) {
                continue;
            }
            l.call().accept(event);
        }
        return event.isCancelable() && event.isCanceled();
    }
}
