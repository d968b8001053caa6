// Stand-in for net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tamed mob takes whoever last hurt its owner as its target. */
public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tamable;
    private int seenTimestamp;

    public OwnerHurtByTargetGoal(TamableAnimal tamable) { super(tamable); this.tamable = tamable; }

    @Override
    public void tick() {
        LivingEntity owner = tamable.m_269323_();
        if (!tamable.isTame() || owner == null) return;
        LivingEntity attacker = owner.getLastHurtByMob();
        int stamp = owner.getLastHurtByMobTimestamp();
        if (stamp == seenTimestamp || attacker == null) return;
        seenTimestamp = stamp;
        if (attacker != owner && canAttack(attacker)) tamable.m_6710_(attacker);
    }
}
