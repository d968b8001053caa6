// Stand-in for net.minecraftforge.client.gui.overlay.VanillaGuiOverlay: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    HOTBAR("hotbar");

    private final NamedGuiOverlay overlay;

    VanillaGuiOverlay(String id) { this.overlay = new NamedGuiOverlay(new ResourceLocation("minecraft", id)); }

    public NamedGuiOverlay type() { return overlay; }
}
