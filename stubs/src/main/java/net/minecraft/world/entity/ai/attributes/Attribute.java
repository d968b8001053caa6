// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

/** A kind of attribute (max health, speed, ...) with its default base value. */
public class Attribute {
    private final ResourceLocation id;
    private final double defaultValue;

    public Attribute(ResourceLocation id, double defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }

    public ResourceLocation getId() { return id; }

    public double getDefaultValue() { return defaultValue; }

    @Override
    public String toString() { return id.toString(); }
}
