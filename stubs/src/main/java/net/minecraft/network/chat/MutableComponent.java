// Stand-in for net.minecraft.network.chat.MutableComponent: only what the bossmod mod and the stand-in host call.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    @Override
    public boolean isTranslatable() { return translatable; }

    @Override
    public String getKey() { return translatable ? text : null; }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Component c && getString().equals(c.getString()));
    }

    @Override
    public int hashCode() { return getString().hashCode(); }

    @Override
    public String toString() { return getString(); }
}
