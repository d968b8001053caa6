// Stand-in for net.minecraft.world.entity.AgeableMob: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    /** The baby two parents make; null means the mob cannot breed. */
    @Nullable public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent);
}
