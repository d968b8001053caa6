// Stand-in for net.minecraft.world.item.ItemCooldowns: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Ticks left before each item can be used again. */
public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new HashMap<>();

    public void m_41524_(Item item, int ticks) { remaining.put(item, ticks); }
    public boolean isOnCooldown(Item item) { return remaining.getOrDefault(item, 0) > 0; }
    public int getRemaining(Item item) { return remaining.getOrDefault(item, 0); }
    public void tick() { remaining.replaceAll((item, t) -> t - 1); remaining.values().removeIf(t -> t <= 0); }
}
