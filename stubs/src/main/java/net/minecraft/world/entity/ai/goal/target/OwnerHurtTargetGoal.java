// Stand-in for net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tamed mob takes whatever its owner last hurt as its target. */
public class OwnerHurtTargetGoal extends TargetGoal {
    private final TamableAnimal tamable;
    private int seenTimestamp;

    public OwnerHurtTargetGoal(TamableAnimal tamable) { super(tamable); this.tamable = tamable; }

    @Override
    public void tick() {
        LivingEntity owner = tamable.m_269323_();
        if (!tamable.isTame() || owner == null) return;
        LivingEntity victim = owner.getLastHurtMob();
        int stamp = owner.getLastHurtMobTimestamp();
        if (stamp == seenTimestamp || victim == null) return;
        seenTimestamp = stamp;
        if (victim != tamable && canAttack(victim)) tamable.m_6710_(victim);
    }
}
