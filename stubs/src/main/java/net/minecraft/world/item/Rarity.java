// Stand-in for net.minecraft.world.item.Rarity: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item;

/** How rare an item is (the colour of its name). */
public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
