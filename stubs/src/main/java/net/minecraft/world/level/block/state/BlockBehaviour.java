// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;

/** The base of Block; its nested BlockStateBase answers for a block state. */
public abstract class BlockBehaviour {
    /** What a block state knows, read from its block. */
    public abstract static class BlockStateBase {
        private final Block block;

        protected BlockStateBase(Block block) { this.block = block; }

        public Block getBlock() { return block; }

        public boolean is(Block other) { return block == other; }

        /** isAir */
        public boolean m_60795_() { return block.isAir(); }

        /** canBeReplaced */
        public boolean m_247087_() { return block.isReplaceable(); }

        /** getDestroySpeed: hardness, -1 = unbreakable */
        public float m_60800_(BlockGetter level, BlockPos pos) { return block.getDestroySpeed(); }

        /** Forge's getExplosionResistance */
        public float getExplosionResistance(BlockGetter level, BlockPos pos, Explosion explosion) {
            return block.getExplosionResistance();
        }
    }
}
