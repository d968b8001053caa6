// Stand-in for net.minecraft.client.renderer.entity.LivingEntityRenderer: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {}

    /** Draws the entity: the pose it is drawn with, after the renderer's scale. */
    @SuppressWarnings("unchecked")
    public PoseStack render(Entity entity, float partialTick) {
        PoseStack pose = new PoseStack();
        m_7546_((T) entity, pose, partialTick);
        return pose;
    }
}
