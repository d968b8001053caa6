// Stand-in for net.minecraft.client.resources.SkinManager: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;

/** The skins the client has loaded, by profile id; a profile it has none for gets the default skin. */
public class SkinManager {
    private final Map<UUID, ResourceLocation> loaded = new HashMap<>();

    /** The client loads a player's skin when the player joins. */
    public void load(GameProfile profile) {
        loaded.put(profile.getId(), new ResourceLocation("minecraft", "skins/" + profile.getName().toLowerCase(Locale.ROOT)));
    }

    public ResourceLocation m_240306_(GameProfile profile) {
        ResourceLocation skin = profile.getId() == null ? null : loaded.get(profile.getId());
        return skin != null ? skin : DefaultPlayerSkin.m_118627_(profile.getId() != null ? profile.getId() : UUID.nameUUIDFromBytes(profile.getName().getBytes()));
    }
}
