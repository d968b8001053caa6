// Stand-in for net.minecraftforge.event.entity.EntityJoinLevelEvent: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

/** An entity joining a level: a fresh one, or one loaded again. */
public class EntityJoinLevelEvent extends Event {
    private final Entity entity;
    private final Level level;

    public EntityJoinLevelEvent(Entity entity, Level level) { this.entity = entity; this.level = level; }

    public Entity getEntity() { return entity; }
    public Level getLevel() { return level; }
}
