// Stand-in for net.minecraft.world.entity.ai.sensing.Sensing: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) { this.mob = mob; }

    /** Whether the line from the mob's eyes to the entity's eyes crosses no solid block. */
    public boolean m_148306_(Entity entity) {
        return entity.m_9236_() == mob.m_9236_() && !mob.m_9236_().isBlocked(mob.m_146892_(), entity.m_146892_());
    }
}
