// Stand-in for net.minecraft.client.gui.screens.Screen: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
    private final Component title;

    public Screen(Component title) { this.title = title; }

}
