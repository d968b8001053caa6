/*
 * Draws the boss with the player model and picks its skin from the profile it clones. A client
 * player in the current level who matches by UUID or name supplies its current skin. Otherwise the
 * profile goes to the skin manager, and an entity with no cloned UUID falls back to a default
 * skin.
 */
package com.alverex.bossmod;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class IsmailBossRenderer extends MobRenderer<IsmailBossEntity, PlayerModel<IsmailBossEntity>> {

    public IsmailBossRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(IsmailBossEntity entity) {
        GameProfile profile = entity.getClonedProfile();
        // A profile without a UUID counts as no profile and goes straight to the default skin.
        if (profile != null && profile.getId() != null) {
            // Önce Minecraft'ın haritasında o an oyunda olan yüklü bir oyuncu var mı bakalım
            if (Minecraft.m_91087_().f_91073_ != null) {
                for (Player player : Minecraft.m_91087_().f_91073_.m_6907_()) {
                    // A case-insensitive name match counts even when the UUID differs; a match
                    // that is not an AbstractClientPlayer is skipped and the scan goes on.
                    if (player.m_20148_().equals(profile.getId()) || player.m_7755_().getString().equalsIgnoreCase(profile.getName())) {
                        if (player instanceof AbstractClientPlayer clientPlayer) {
                            return clientPlayer.m_108560_();
                        }
                    }
                }
            }

            // Oyuncu o sırada hafızada veya listede yoksa SkinManager üzerinden dinamik çekmeyi dene
            return Minecraft.m_91087_().m_91109_().m_240306_(profile);
        }

        // The default is chosen from the entity's own UUID, so a given entity keeps the same
        // fallback look.
        return DefaultPlayerSkin.m_118627_(entity.m_20148_());
    }
}
