// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeSupplier: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes an entity type has, with their base values. Immutable. */
public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public boolean has(Attribute attribute) { return values.containsKey(attribute); }

    /** The base value; throws IllegalArgumentException when the type lacks the attribute. */
    public double getBaseValue(Attribute attribute) {
        Double v = values.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return v;
    }

    public Map<Attribute, Double> values() { return values; }

    @Override
    public String toString() { return values.toString(); }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder() {}

        /** add: with a base value (replaces an earlier one). */
        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        /** Adds the attribute at its default value. */
        public Builder add(Attribute attribute) { return m_22268_(attribute, attribute.getDefaultValue()); }

        /** build */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
