// Stand-in for net.minecraft.network.syncher.EntityDataAccessor: only what the bossmod mod and the stand-in host call.
package net.minecraft.network.syncher;

/** The key of one synced value: its id within the entity. */
public class EntityDataAccessor<T> {
    private final int id;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
    }

    public int getId() { return id; }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof EntityDataAccessor<?> a && id == a.id);
    }

    @Override
    public int hashCode() { return id; }

    @Override
    public String toString() { return "<entity data: " + id + ">"; }
}
