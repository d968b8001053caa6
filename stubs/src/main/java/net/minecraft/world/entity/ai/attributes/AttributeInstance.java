// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.attributes;

/** One entity's value of one attribute (a base value; modifiers are not modelled). */
public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    /** setBaseValue */
    public void m_22100_(double value) { this.baseValue = value; }

    public double getBaseValue() { return baseValue; }

    public double getValue() { return baseValue; }

    public Attribute getAttribute() { return attribute; }

    @Override
    public String toString() { return attribute + "=" + baseValue; }
}
