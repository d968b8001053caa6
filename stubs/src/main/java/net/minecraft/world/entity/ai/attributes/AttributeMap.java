// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeMap: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** One entity's attribute instances, made from its type's supplier. */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        for (Map.Entry<Attribute, Double> e : supplier.values().entrySet())
            instances.put(e.getKey(), new AttributeInstance(e.getKey(), e.getValue()));
    }

    /** The instance, or null when the entity lacks the attribute. */
    public AttributeInstance getInstance(Attribute attribute) { return instances.get(attribute); }

    public java.util.Collection<AttributeInstance> instances() { return instances.values(); }

    /** The current value; throws IllegalArgumentException when the entity lacks the attribute. */
    public double getValue(Attribute attribute) {
        AttributeInstance i = instances.get(attribute);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return i.getValue();
    }

    @Override
    public String toString() { return instances.values().toString(); }
}
