// Stand-in for net.minecraft.world.entity.ai.goal.FollowOwnerGoal: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;

/** Kept but inert: the stand-in has no path finding. */
public class FollowOwnerGoal extends Goal {
    public FollowOwnerGoal(TamableAnimal mob, double speed, float startDistance, float stopDistance, boolean canFly) {}
}
