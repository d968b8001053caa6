// Stand-in for net.minecraft.world.entity.OwnableEntity: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public interface OwnableEntity {
    @Nullable UUID m_21805_();

    Level m_9236_();

    @Nullable
    default LivingEntity m_269323_() {
        UUID owner = m_21805_();
        return owner == null ? null : m_9236_().getPlayerByUUID(owner);
    }
}
