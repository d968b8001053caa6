// Stand-in for com.mojang.blaze3d.platform.Window: only what the bossmod mod and the stand-in host call.
package com.mojang.blaze3d.platform;

/** The game window: its size in pixels and the GUI scale. */
public class Window {
    private final int width, height, guiScale;

    public Window(int width, int height, int guiScale) { this.width = width; this.height = height; this.guiScale = guiScale; }

    public int m_85445_() { return (int) Math.ceil(width / (double) guiScale); }
    public int m_85446_() { return (int) Math.ceil(height / (double) guiScale); }
}
