// Stand-in for net.minecraft.core.particles.SimpleParticleType: only what the bossmod mod and the stand-in host call.
package net.minecraft.core.particles;

/** A particle type with no extra data: the type is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter); }

    @Override
    public SimpleParticleType getType() { return this; }
}
