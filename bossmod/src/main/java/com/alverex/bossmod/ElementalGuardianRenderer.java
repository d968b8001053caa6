/*
 * Draws ElementalGuardianEntity with the iron golem model and picks one of four textures from its
 * variant string.
 */
package com.alverex.bossmod;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ElementalGuardianRenderer extends MobRenderer<ElementalGuardianEntity, IronGolemModel<ElementalGuardianEntity>> {
    
    private static final ResourceLocation FIRE_TEXTURE = new ResourceLocation("bossmod", "textures/entity/elemental_guardian_fire.png");
    private static final ResourceLocation WATER_TEXTURE = new ResourceLocation("bossmod", "textures/entity/elemental_guardian_water.png");
    private static final ResourceLocation EARTH_TEXTURE = new ResourceLocation("bossmod", "textures/entity/elemental_guardian_earth.png");
    private static final ResourceLocation AIR_TEXTURE = new ResourceLocation("bossmod", "textures/entity/elemental_guardian_air.png");

    public ElementalGuardianRenderer(EntityRendererProvider.Context context) {
        // 0.7F is MobRenderer's shadow radius.
        super(context, new IronGolemModel<>(context.m_174023_(ModelLayers.f_171192_)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(ElementalGuardianEntity entity) {
        // Only "su", "toprak" and "hava" are matched. "ateş" and any unknown string both fall back
        // to the fire texture, so a guardian with an unrecognized variant still renders.
        String variant = entity.getVariant().toLowerCase();
        if (variant.equals("su")) {
            return WATER_TEXTURE;
        } else if (variant.equals("toprak")) {
            return EARTH_TEXTURE;
        } else if (variant.equals("hava")) {
            return AIR_TEXTURE;
        }
        return FIRE_TEXTURE;
    }
}
