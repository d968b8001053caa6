// Stand-in for net.minecraft.world.entity.ExperienceOrb: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        m_6034_(x, y, z);
        this.value = value;
    }

    public int getValue() { return value; }

    /** Spawns orbs worth amount in all, split into the sizes 1, 3, 7, 17, ... as the biggest that fits. */
    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        while (amount > 0) {
            int size = orbSize(amount);
            amount -= size;
            level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, size));
        }
    }

    private static int orbSize(int amount) {
        int[] sizes = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};
        for (int s : sizes) if (amount >= s) return s;
        return 1;
    }

    @Override public void m_7380_(CompoundTag tag) { tag.m_128405_("Value", value); }
    @Override public void m_7378_(CompoundTag tag) { value = tag.m_128451_("Value"); }
}
