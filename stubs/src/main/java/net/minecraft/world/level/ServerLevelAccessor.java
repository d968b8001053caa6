// Stand-in for net.minecraft.world.level.ServerLevelAccessor: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor {
    ServerLevel m_6018_();
}
