/*
 * Renders the mini guardian as a player model at half size with a smaller shadow, and picks its
 * skin from the guardian's cloned profile the same way IsmailBossRenderer does.
 */
package com.alverex.bossmod;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class MiniGuardianRenderer extends MobRenderer<MiniGuardianEntity, PlayerModel<MiniGuardianEntity>> {

    public MiniGuardianRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.25f);
    }

    @Override
    protected void m_7546_(MiniGuardianEntity entity, PoseStack poseStack, float partialTickTime) {
        // Scales all three axes by 0.5 before drawing, so the player-sized model comes out half as
        // tall and half as wide.
        poseStack.m_85841_(0.5f, 0.5f, 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(MiniGuardianEntity entity) {
        GameProfile profile = entity.getClonedProfile();
        // For this entity getClonedProfile only returns profiles that carry a UUID, so the id
        // check never rejects a non-null profile here.
        if (profile != null && profile.getId() != null) {
            if (Minecraft.m_91087_().f_91073_ != null) {
                for (Player player : Minecraft.m_91087_().f_91073_.m_6907_()) {
                    if (player.m_20148_().equals(profile.getId()) || player.m_7755_().getString().equalsIgnoreCase(profile.getName())) {
                        if (player instanceof AbstractClientPlayer clientPlayer) {
                            return clientPlayer.m_108560_();
                        }
                    }
                }
            }
            // Reached when no matching AbstractClientPlayer is present in the client level.
            return Minecraft.m_91087_().m_91109_().m_240306_(profile);
        }
        return DefaultPlayerSkin.m_118627_(entity.m_20148_());
    }
}
