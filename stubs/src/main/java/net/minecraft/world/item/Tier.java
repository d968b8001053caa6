// Stand-in for net.minecraft.world.item.Tier: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item;

/** A tool material: mining level, durability, mining speed and damage bonus. */
public interface Tier {
    float getAttackDamageBonus();

    int getUses();

    float getSpeed();

    int getLevel();
}
