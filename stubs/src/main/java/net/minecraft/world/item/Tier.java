// Stand-in for net.minecraft.world.item.Tier: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item;

/** A tool material: durability and damage bonus. */
public interface Tier {
    float getAttackDamageBonus();

    int getUses();
}
