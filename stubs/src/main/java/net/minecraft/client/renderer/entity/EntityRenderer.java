// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public abstract ResourceLocation m_5478_(T entity);

    @SuppressWarnings("unchecked")
    public ResourceLocation textureOf(Entity entity) { return m_5478_((T) entity); }
}
