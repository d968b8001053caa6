// Stand-in for net.minecraft.world.entity.ai.goal.FloatGoal: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;

/** Kept but inert: the stand-in has no path finding. */
public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}
}
