/*
 * Draws every ElementMasterEntity with the villager model baked from the f_171212_ layer and one
 * fixed texture, so every instance looks the same whatever its state.
 */
package com.alverex.bossmod;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ElementMasterRenderer extends MobRenderer<ElementMasterEntity, VillagerModel<ElementMasterEntity>> {

    // Gezgin tüccar dokusu kullanılır
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("minecraft", "textures/entity/wandering_trader.png");

    public ElementMasterRenderer(EntityRendererProvider.Context context) {
        // The 0.5f passed to MobRenderer is the shadow radius.
        super(context, new VillagerModel<>(context.m_174023_(ModelLayers.f_171212_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(ElementMasterEntity entity) {
        return TEXTURE;
    }
}
