// Stand-in for net.minecraft.network.syncher.EntityDataSerializer: only what the bossmod mod and the stand-in host call.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
