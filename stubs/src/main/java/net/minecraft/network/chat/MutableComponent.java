// Stand-in for net.minecraft.network.chat.MutableComponent: only what the bossmod mod and the stand-in host call.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
    }

    @Override
    public String getString() { return text; }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Component c && getString().equals(c.getString()));
    }

    @Override
    public int hashCode() { return getString().hashCode(); }

    @Override
    public String toString() { return getString(); }
}
