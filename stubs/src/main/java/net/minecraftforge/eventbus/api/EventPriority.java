// Stand-in for net.minecraftforge.eventbus.api.EventPriority: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.eventbus.api;

/** Listener order on a bus: HIGHEST runs first, LOWEST last. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
