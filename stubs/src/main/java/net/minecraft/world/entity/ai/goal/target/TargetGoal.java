// Stand-in for net.minecraft.world.entity.ai.goal.target.TargetGoal: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;

    protected TargetGoal(Mob mob) { this.mob = mob; }

    /** A target must be alive, another entity, not an ally of the mob, and not a creative player. */
    protected boolean canAttack(LivingEntity target) {
        return target != null && target != mob && target.m_6084_() && !allied(mob, target) && !(target instanceof Player p && p.m_7500_());
    }

    /** A tamed mob's owner is its ally. */
    protected static boolean allied(Mob mob, LivingEntity target) {
        return mob instanceof TamableAnimal t && t.isTame() && t.m_269323_() == target;
    }

    protected double followRange() {
        var range = mob.m_21051_(Attributes.f_22277_);
        return range == null ? 16.0 : range.getValue();
    }
}
