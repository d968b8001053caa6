// Stand-in for net.minecraft.world.entity.projectile.AbstractHurtingProjectile: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Flies along its motion, speeding up by its power each tick; gone in a solid block or after 200 ticks. Hits are not simulated. */
public abstract class AbstractHurtingProjectile extends Projectile {
    public double xPower, yPower, zPower;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(type, level);
        setOwner(shooter);
        m_7678_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), shooter.m_146908_(), shooter.m_146909_());
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len != 0) { xPower = dx / len * 0.1; yPower = dy / len * 0.1; zPower = dz / len * 0.1; }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = m_20184_();
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        m_20256_(motion.m_82520_(xPower, yPower, zPower).m_82490_(0.95));
        if (m_9236_().isSolid(m_20183_()) || f_19797_ > 200) m_146870_();
    }
}
