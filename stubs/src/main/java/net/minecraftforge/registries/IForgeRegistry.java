// Stand-in for net.minecraftforge.registries.IForgeRegistry: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry: ids mapped to values. */
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    /** Throws IllegalStateException when the key is already taken. */
    void register(ResourceLocation key, V value);

    /** Null when absent. */
    V getValue(ResourceLocation key);

    /** Null when absent. */
    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();
}
