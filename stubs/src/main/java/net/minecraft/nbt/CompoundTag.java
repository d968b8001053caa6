// Stand-in for net.minecraft.nbt.CompoundTag: only what the bossmod mod and the stand-in host call.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** A map from key to value: numbers, booleans, strings, UUIDs, nested tags and lists of tags. */
public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public CompoundTag() {}

    // ---- SRG members the mod calls ----

    /** putString */
    public void m_128359_(String key, String value) { values.put(key, value); }

    /** putUUID */
    public void m_128362_(String key, UUID value) { values.put(key, value); }

    /** putBoolean */
    public void m_128379_(String key, boolean value) { values.put(key, value); }

    /** putInt */
    public void m_128405_(String key, int value) { values.put(key, value); }

    /** putDouble */
    public void m_128347_(String key, double value) { values.put(key, value); }

    /** getDouble (0 if absent or not a number) */
    public double m_128459_(String key) {
        Number n = number(key);
        return n == null ? 0.0 : n.doubleValue();
    }

    /** contains */
    public boolean m_128441_(String key) { return values.containsKey(key); }

    /** hasUUID */
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }

    /** getUUID: the stored UUID; throws when there is none under key. */
    public UUID m_128342_(String key) {
        Object v = values.get(key);
        if (v instanceof UUID u) return u;
        throw new IllegalStateException("No UUID stored under key '" + key + "'");
    }

    /** getInt (0 if absent or not a number) */
    public int m_128451_(String key) {
        Number n = number(key);
        return n == null ? 0 : n.intValue();
    }

    /** getString ("" if absent or not a string) */
    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    /** getBoolean (false if absent; a number counts as true when not zero) */
    public boolean m_128471_(String key) {
        Number n = number(key);
        return n != null && n.doubleValue() != 0;
    }

    // ---- plain members for the host ----

    public void putFloat(String key, float value) { values.put(key, value); }

    public float getFloat(String key) {
        Number n = number(key);
        return n == null ? 0.0f : n.floatValue();
    }

    /** Stores the tag itself (not a copy), as Minecraft does. */
    public void put(String key, CompoundTag tag) { values.put(key, tag); }

    /** The stored tag (live), or a new empty tag when none is stored under key. */
    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    /** Stores a list of tags (the list is copied; the tags are kept). */
    public void putList(String key, List<CompoundTag> list) { values.put(key, new ArrayList<>(list)); }

    /** The stored list (live), or a new empty list when none is stored under key. */
    @SuppressWarnings("unchecked")
    public List<CompoundTag> getList(String key) {
        Object v = values.get(key);
        return v instanceof List<?> l ? (List<CompoundTag>) l : new ArrayList<>();
    }

    public Set<String> getAllKeys() { return Collections.unmodifiableSet(values.keySet()); }

    /** Deep copy: nested tags and lists are copied too. */
    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        for (Map.Entry<String, Object> e : values.entrySet()) c.values.put(e.getKey(), copyValue(e.getValue()));
        return c;
    }

    private static Object copyValue(Object v) {
        if (v instanceof CompoundTag t) return t.copy();
        if (v instanceof List<?> l) {
            List<CompoundTag> out = new ArrayList<>();
            for (Object o : l) out.add(((CompoundTag) o).copy());
            return out;
        }
        return v;
    }

    private Number number(String key) {
        Object v = values.get(key);
        if (v instanceof Number n) return n;
        if (v instanceof Boolean b) return b ? 1 : 0;
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof CompoundTag other && values.equals(other.values));
    }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (!first) sb.append(',');
            first = false;
            sb.append(e.getKey()).append(':').append(show(e.getValue()));
        }
        return sb.append('}').toString();
    }

    private static String show(Object v) {
        if (v instanceof String s) return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        if (v instanceof Long l) return l + "L";
        if (v instanceof Float f) return f + "f";
        if (v instanceof Double d) return d + "d";
        if (v instanceof UUID u) return "[UUID;" + u + "]";
        if (v instanceof List<?> l) {
            StringBuilder sb = new StringBuilder("[");
            for (int i = 0; i < l.size(); i++) {
                if (i > 0) sb.append(',');
                sb.append(l.get(i));
            }
            return sb.append(']').toString();
        }
        return String.valueOf(v);
    }
}
