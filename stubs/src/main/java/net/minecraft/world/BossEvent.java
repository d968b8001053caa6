// Stand-in for net.minecraft.world.BossEvent: only what the bossmod mod and the stand-in host call.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private Component name;
    private float progress = 1.0f;
    private BossBarColor color;

    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name; this.color = color;
    }

    public Component getName() { return name; }
    public void m_6456_(Component name) { this.name = name; }
    public float getProgress() { return progress; }
    public void m_142711_(float progress) { this.progress = progress; }
    public BossBarColor getColor() { return color; }
    public void m_6451_(BossBarColor color) { this.color = color; }
    public BossEvent m_7003_(boolean darkenScreen) { return this; }

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
