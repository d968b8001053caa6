// Stand-in for net.minecraft.core.Registry: only what the bossmod mod and the stand-in host call.
package net.minecraft.core;

/** Type marker for registry keys (ResourceKey<Registry<T>>); the entries live in the Forge registries. */
public interface Registry<T> {
}
