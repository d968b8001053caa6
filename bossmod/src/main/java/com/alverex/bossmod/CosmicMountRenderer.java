/*
 * Draws CosmicMountEntity with a HorseModel built from the context and picks one of the vanilla
 * horse textures from the mount's element string. m_5478_ compares case-insensitively, so any
 * casing of a known name maps to the same texture.
 */
package com.alverex.bossmod;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CosmicMountRenderer extends MobRenderer<CosmicMountEntity, HorseModel<CosmicMountEntity>> {
    private static final ResourceLocation HORSE_WHITE = new ResourceLocation("minecraft", "textures/entity/horse/horse_white.png");
    private static final ResourceLocation HORSE_BLACK = new ResourceLocation("minecraft", "textures/entity/horse/horse_black.png");
    private static final ResourceLocation HORSE_CHESTNUT = new ResourceLocation("minecraft", "textures/entity/horse/horse_chestnut.png");
    private static final ResourceLocation HORSE_DARK_BROWN = new ResourceLocation("minecraft", "textures/entity/horse/horse_darkbrown.png");
    private static final ResourceLocation HORSE_ZOMBIE = new ResourceLocation("minecraft", "textures/entity/horse/horse_zombie.png");
    private static final ResourceLocation HORSE_SKELETON = new ResourceLocation("minecraft", "textures/entity/horse/horse_skeleton.png");

    public CosmicMountRenderer(EntityRendererProvider.Context context) {
        // The 0.75 passed to MobRenderer is the shadow radius.
        super(context, new HorseModel<>(context.m_174023_(ModelLayers.f_171186_)), 0.75f);
    }

    @Override
    public ResourceLocation m_5478_(CosmicMountEntity entity) {
        String element = entity.getElement();
        if (element.equalsIgnoreCase("Ateş")) {
            return HORSE_CHESTNUT;
        } else if (element.equalsIgnoreCase("Su")) {
            return HORSE_ZOMBIE;
        } else if (element.equalsIgnoreCase("Toprak")) {
            return HORSE_DARK_BROWN;
        } else if (element.equalsIgnoreCase("Hava")) {
            return HORSE_WHITE;
        } else {
            return HORSE_SKELETON;
        }
    }
}
