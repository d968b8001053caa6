// Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    public record WrappedGoal(int priority, Goal goal) {}

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::priority));
    }

    public void tick() { for (WrappedGoal g : List.copyOf(goals)) g.goal().tick(); }
}
