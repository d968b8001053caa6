// Stand-in for net.minecraft.world.item.SpawnEggItem: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SpawnEggItem extends Item {
    public SpawnEggItem(int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
    }

    public EntityType<?> getType() { throw new IllegalStateException("spawn egg without a type"); }

    /** Spawns its type on top of the block through finalizeSpawn, and spends the egg unless creative. */
    @Override
    public InteractionResult useOn(Level level, Player player, InteractionHand hand, BlockPos pos) {
        if (!(level instanceof ServerLevel sl)) return InteractionResult.SUCCESS;
        Entity entity = getType().m_20615_(sl);
        if (entity == null) return InteractionResult.PASS;
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, player.m_146908_() + 180f, 0f);
        if (entity instanceof Mob mob) mob.m_6518_(sl, new DifficultyInstance(1.5f), MobSpawnType.SPAWN_EGG, null, null);
        sl.m_7967_(entity);
        if (!player.m_7500_()) player.m_21120_(hand).m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
