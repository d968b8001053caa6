// Stand-in for net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** While the mob has no target, takes the nearest matching entity within its follow range (and in sight, if it must see). */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final boolean mustSee;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob);
        this.targetType = targetType;
        this.mustSee = mustSee;
    }

    @Override
    public void tick() {
        if (mob.m_5448_() != null) return;
        double range = followRange();
        mob.m_9236_().m_45976_(targetType, mob.m_20191_().m_82400_(range)).stream()
                .filter(this::canAttack)
                .filter(e -> mob.m_20280_(e) <= range * range)
                .filter(e -> !mustSee || mob.m_21574_().m_148306_(e))
                .min(Comparator.comparingDouble(mob::m_20280_))
                .ifPresent(mob::m_6710_);
    }
}
