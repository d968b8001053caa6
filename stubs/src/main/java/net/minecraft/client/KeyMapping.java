// Stand-in for net.minecraft.client.KeyMapping: only what the bossmod mod and the stand-in host call.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name, category;
    private final InputConstants.Type type;
    private final int key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name; this.type = type; this.key = key; this.category = category;
    }

    public String getName() { return name; }
    public int getKey() { return key; }
    public InputConstants.Type getType() { return type; }

    /** A press of the key queues one click. */
    public void click() { clickCount++; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
