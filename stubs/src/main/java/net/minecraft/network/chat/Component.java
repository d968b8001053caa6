// Stand-in for net.minecraft.network.chat.Component: only what the bossmod mod and the stand-in host call.
package net.minecraft.network.chat;

/** A chat text: literal text, or a language key (translatable). */
public interface Component {
    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, false); }

    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key, true); }

    /** The literal text, or the key of a translatable one. */
    String getString();
}
