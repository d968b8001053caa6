// Stand-in for net.minecraft.client.resources.DefaultPlayerSkin: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.resources;

import java.util.UUID;
import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    public static final ResourceLocation STEVE = new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
    public static final ResourceLocation ALEX = new ResourceLocation("minecraft", "textures/entity/player/slim/alex.png");

    /** Alex for a UUID whose hash is odd, Steve otherwise. */
    public static ResourceLocation m_118627_(UUID uuid) { return (uuid.hashCode() & 1) == 1 ? ALEX : STEVE; }
}
