// Stand-in for net.minecraft.client.gui.screens.Screen: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.gui.screens;

public class Screen {
}
