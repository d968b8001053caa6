// Stand-in for net.minecraft.world.level.Explosion: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;

/** One explosion: where, how big, and what it broke and hurt. */
public class Explosion {
    public final Level level;
    @Nullable public final Entity source;
    public final double x, y, z;
    public final float radius;
    public final Level.ExplosionInteraction interaction;
    public final List<BlockPos> brokenBlocks = new ArrayList<>();
    public final List<LivingEntity> hurtEntities = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.interaction = interaction;
    }
}
