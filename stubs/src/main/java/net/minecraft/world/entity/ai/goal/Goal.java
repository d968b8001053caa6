// Stand-in for net.minecraft.world.entity.ai.goal.Goal: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.goal;

/** A goal the selector ticks every server AI step; movement and melee goals do nothing here. */
public abstract class Goal {
    public void tick() {}
}
