// Stand-in for net.minecraft.world.item.enchantment.Enchantment: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

/** A kind of enchantment, named by its id. */
public class Enchantment {
    private final ResourceLocation id;

    public Enchantment(ResourceLocation id) { this.id = id; }

    public ResourceLocation getId() { return id; }

    @Override
    public String toString() { return id.toString(); }
}
