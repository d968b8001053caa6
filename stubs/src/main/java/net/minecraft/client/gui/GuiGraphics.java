// Stand-in for net.minecraft.client.gui.GuiGraphics: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Records each fill and text drawn, in order. */
public class GuiGraphics {
    public record Fill(int minX, int minY, int maxX, int maxY, int color) {
        @Override public String toString() { return String.format("fill %d,%d..%d,%d #%08X", minX, minY, maxX, maxY, color); }
    }

    public record Text(String text, int x, int y, int color) {
        @Override public String toString() { return String.format("text %d,%d #%08X %s", x, y, color, text); }
    }

    public final List<Object> drawn = new ArrayList<>();

    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) { drawn.add(new Fill(minX, minY, maxX, maxY, color)); }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(new Text(text, x, y, color));
        return x + font.m_92895_(text);
    }
}
