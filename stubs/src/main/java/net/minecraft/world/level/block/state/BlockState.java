// Stand-in for net.minecraft.world.level.block.state.BlockState: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/** A state of a block (one per block here). */
public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block block) { super(block); }

    @Override
    public String toString() { return getBlock().toString(); }
}
