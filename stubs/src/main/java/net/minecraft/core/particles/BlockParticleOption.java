// Stand-in for net.minecraft.core.particles.BlockParticleOption: only what the bossmod mod and the stand-in host call.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

/** A particle showing a block state (block crumbs). */
public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public ParticleType<BlockParticleOption> getType() { return type; }

    @Override
    public String toString() { return type + " " + state; }
}
