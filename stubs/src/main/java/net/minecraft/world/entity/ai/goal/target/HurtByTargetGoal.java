// Stand-in for net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

/** Takes the last attacker as the target; with alert on, nearby mobs of the same kind without a target take it too. */
public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private boolean alertOthers;
    private int seenTimestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob);
        this.toIgnoreDamage = toIgnoreDamage;
    }

    public HurtByTargetGoal m_26044_(Class<?>... reinforcementTypes) {
        this.alertOthers = true;
        return this;
    }

    @Override
    public void tick() {
        LivingEntity attacker = mob.getLastHurtByMob();
        int stamp = mob.getLastHurtByMobTimestamp();
        if (stamp == seenTimestamp || attacker == null) return;
        seenTimestamp = stamp;
        if (!canAttack(attacker) || Arrays.stream(toIgnoreDamage).anyMatch(c -> c.isInstance(attacker))) return;
        mob.m_6710_(attacker);
        if (alertOthers) {
            for (Mob other : mob.m_9236_().m_45976_(mob.getClass(), mob.m_20191_().m_82400_(followRange()))) {
                if (other != mob && other.m_5448_() == null && !allied(other, attacker)) other.m_6710_(attacker);
            }
        }
    }
}
