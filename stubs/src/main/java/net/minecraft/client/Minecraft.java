// Stand-in for net.minecraft.client.Minecraft: only what the bossmod mod and the stand-in host call.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.SkinManager;

/** The one client: its local player and level, the open screen, font, window, skins and key mappings. */
public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    private final Window window = new Window(854, 480, 2);
    private final SkinManager skinManager = new SkinManager();
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }
    public Window m_91268_() { return window; }
    public SkinManager m_91109_() { return skinManager; }
}
