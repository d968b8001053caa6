// Stand-in for net.minecraft.world.entity.item.FallingBlockEntity: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.f_50069_.m_49966_();

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) { super(type, level); }

    /** Turns the block at pos into a falling block: the block becomes air and the entity is added to the level. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(EntityType.FALLING_BLOCK, level);
        entity.blockState = state;
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7967_(entity);
        return entity;
    }

    public BlockState getBlockState() { return blockState; }

    /** Falls; on landing it sets its block where it lies and is gone. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!isNoGravity()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(0.98));
        if (m_20096_() && f_19797_ > 1) {
            BlockPos at = m_20183_();
            if (m_9236_().m_8055_(at).m_247087_()) m_9236_().m_46597_(at, blockState);
            m_146870_();
        } else if (f_19797_ > 600) {
            m_146870_();
        }
    }
}
