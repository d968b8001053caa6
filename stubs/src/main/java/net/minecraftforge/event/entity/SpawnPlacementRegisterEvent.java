// Stand-in for net.minecraftforge.event.entity.SpawnPlacementRegisterEvent: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

/** Mod-bus event: where and when each entity type may spawn naturally. */
public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation { AND }

    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.register(type, placement, heightmap, predicate);
    }
}
