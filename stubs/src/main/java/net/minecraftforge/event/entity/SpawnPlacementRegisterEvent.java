// Stand-in for net.minecraftforge.event.entity.SpawnPlacementRegisterEvent: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

/** Mod-bus event: where and when each entity type may spawn naturally. */
public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation { OR, AND, REPLACE }

    /** A type with no placement yet takes the given one; otherwise the predicates are joined by the operation. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.Data old = SpawnPlacements.get(type);
        SpawnPlacements.SpawnPredicate<T> joined = predicate;
        if (old != null && operation != Operation.REPLACE) {
            SpawnPlacements.SpawnPredicate<T> before = (SpawnPlacements.SpawnPredicate) old.predicate();
            joined = operation == Operation.AND
                    ? (t, l, s, p, r) -> before.test(t, l, s, p, r) && predicate.test(t, l, s, p, r)
                    : (t, l, s, p, r) -> before.test(t, l, s, p, r) || predicate.test(t, l, s, p, r);
        }
        SpawnPlacements.register(type, placement, heightmap, joined);
    }
}
