// Stand-in for net.minecraft.world.entity.projectile.LargeFireball: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class LargeFireball extends AbstractHurtingProjectile {
    private int explosionPower = 1;

    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level); }

    public LargeFireball(Level level, LivingEntity shooter, double dx, double dy, double dz, int explosionPower) {
        super(EntityType.FIREBALL, shooter, dx, dy, dz, level);
        this.explosionPower = explosionPower;
    }

}
