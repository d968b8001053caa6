// Stand-in for net.minecraft.world.entity.LightningBolt: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

/** Strikes on its first tick: thunder, and unless visual only 5 lightning damage to living things within 3 blocks; gone after 2 ticks. */
public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void m_20874_(boolean visualOnly) { this.visualOnly = visualOnly; }
    public boolean isVisualOnly() { return visualOnly; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ == 1) {
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12090_, SoundSource.WEATHER, 10000f, 0.8f);
            if (!visualOnly) {
                for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(3.0))) {
                    e.m_6469_(m_269291_().m_269548_(), 5.0f);
                    e.setRemainingFireTicks(Math.max(e.getRemainingFireTicks(), 160));
                }
            }
        }
        if (f_19797_ >= 2) m_146870_();
    }
}
