// Stand-in for net.minecraftforge.registries.ForgeRegistry: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The working registry behind IForgeRegistry. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    /** Plain: an empty registry for the given key. */
    public ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        Objects.requireNonNull(id, "id");
        Objects.requireNonNull(value, "value");
        if (byKey.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in registry " + key.location());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("The object " + value + " is already registered as " + byValue.get(value)
                    + " in registry " + key.location());
        }
        byKey.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public synchronized V getValue(ResourceLocation id) {
        return byKey.get(id);
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byKey.keySet()));
    }

    @Override
    public String toString() {
        return "ForgeRegistry[" + key.location() + ", " + byKey.size() + " entries]";
    }
}
