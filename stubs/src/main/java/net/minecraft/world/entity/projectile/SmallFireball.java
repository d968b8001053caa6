// Stand-in for net.minecraft.world.entity.projectile.SmallFireball: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SmallFireball extends AbstractHurtingProjectile {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }

    public SmallFireball(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        super(EntityType.SMALL_FIREBALL, shooter, dx, dy, dz, level);
    }
}
