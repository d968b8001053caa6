// Stand-in for net.minecraft.network.syncher.SynchedEntityData: only what the bossmod mod and the stand-in host call.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An entity's synced values, keyed by accessor id. */
public class SynchedEntityData {
    private static final int MAX_ID = 254;
    /** The highest id handed out so far to each class. */
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();

    private final Object owner;
    private final Map<Integer, Item<?>> items = new LinkedHashMap<>();

    private static final class Item<T> {
        final EntityDataAccessor<T> accessor;
        T value;

        Item(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }
    }

    public SynchedEntityData(Object owner) { this.owner = owner; }

    /**
     * defineId: the next id for the class. A class's first id is one more than the highest id
     * given to any of its superclasses (0 when none has any).
     */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<?> clazz, EntityDataSerializer<T> serializer) {
        int id;
        Integer last = LAST_ID.get(clazz);
        if (last != null) {
            id = last + 1;
        } else {
            int highest = -1;
            for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                Integer v = LAST_ID.get(c);
                if (v != null) highest = Math.max(highest, v);
            }
            id = highest + 1;
        }
        if (id > MAX_ID) throw new IllegalArgumentException("Data value id is too big: " + id + " (max " + MAX_ID + ")");
        LAST_ID.put(clazz, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    /** define: declares the value with its default; an id may be defined once. */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        int id = key.getId();
        if (id > MAX_ID) throw new IllegalArgumentException("Data value id is too big: " + id + " (max " + MAX_ID + ")");
        if (items.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + " in " + owner);
        items.put(id, new Item<>(key, value));
    }

    /** get */
    public <T> T m_135370_(EntityDataAccessor<T> key) { return item(key).value; }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { item(key).value = value; }

    @SuppressWarnings("unchecked")
    private <T> Item<T> item(EntityDataAccessor<T> key) {
        Item<?> item = items.get(key.getId());
        if (item == null) throw new IllegalArgumentException("Unknown data id " + key.getId() + " in " + owner);
        return (Item<T>) item;
    }
}
