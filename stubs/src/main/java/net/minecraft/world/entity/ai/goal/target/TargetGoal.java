// Stand-in for net.minecraft.world.entity.ai.goal.target.TargetGoal: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;

    protected TargetGoal(Mob mob) { this.mob = mob; }

    /** A target must be alive, another entity, and not a creative player. */
    protected boolean canAttack(LivingEntity target) {
        return target != null && target != mob && target.m_6084_() && !(target instanceof Player p && p.m_7500_());
    }

    protected double followRange() {
        var range = mob.m_21051_(Attributes.f_22277_);
        return range == null ? 16.0 : range.getValue();
    }
}
