// Stand-in for net.minecraft.core.particles.ParticleType: only what the bossmod mod and the stand-in host call.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

/** A kind of particle; the host names it by its id. */
public class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    private ResourceLocation id;

    public ParticleType(boolean overrideLimiter) { this.overrideLimiter = overrideLimiter; }

    /** Sets the id; it can be set only once. */
    public void setId(ResourceLocation id) {
        if (this.id != null && !this.id.equals(id))
            throw new IllegalStateException("Particle type already named " + this.id + ", cannot rename to " + id);
        this.id = id;
    }

    /** The id: the one set, else the key a mod registered it under; null before either. */
    public ResourceLocation getId() { return id != null ? id : net.minecraftforge.registries.ForgeRegistries.PARTICLE_TYPES.getKey(this); }

    @Override
    public String toString() { return String.valueOf(id); }
}
