// Stand-in for net.minecraft.core.particles.ParticleOptions: only what the bossmod mod and the stand-in host call.
package net.minecraft.core.particles;

/** What a particle to show is: its type and any extra data. */
public interface ParticleOptions {
    ParticleType<?> getType();
}
