// Stand-in for net.minecraftforge.registries.RegistryObject: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/** A handle to a registry entry that is filled when its registry event fires. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    void fill(T value) {
        this.value = value;
    }

    /** Throws NullPointerException until the entry is registered. */
    @Override
    public T get() {
        T v = value;
        if (v == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return v;
    }

    public ResourceLocation getId() {
        return id;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public String toString() {
        return "RegistryObject[" + id + "]";
    }
}
