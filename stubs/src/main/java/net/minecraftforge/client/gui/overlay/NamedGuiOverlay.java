// Stand-in for net.minecraftforge.client.gui.overlay.NamedGuiOverlay: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id) {}
