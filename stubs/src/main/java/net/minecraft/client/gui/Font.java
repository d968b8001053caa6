// Stand-in for net.minecraft.client.gui.Font: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.gui;

/** The default font: 6 pixels a character, 4 for a space; formatting codes (§ and the next character) take none. */
public class Font {
    public int m_92895_(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7') { i++; continue; }
            width += c == ' ' ? 4 : 6;
        }
        return width;
    }
}
