// Stand-in for net.minecraftforge.client.event.InputEvent: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /** A keyboard key pressed, released or held on the client. */
    public static class Key extends InputEvent {
        public Key(int key, int scanCode, int action, int modifiers) {
        }
    }
}
