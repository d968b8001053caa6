// Stand-in for net.minecraft.advancements.AdvancementProgress: only what the bossmod mod and the stand-in host call.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> awarded = new LinkedHashSet<>();

    public AdvancementProgress(Advancement advancement) { this.advancement = advancement; }

    /** Done when every requirement group has an awarded criterion. */
    public boolean m_8193_() {
        return !advancement.requirements().isEmpty()
                && advancement.requirements().stream().allMatch(group -> group.stream().anyMatch(awarded::contains));
    }

    public Iterable<String> m_8219_() {
        List<String> remaining = new ArrayList<>();
        for (String c : advancement.criteria()) if (!awarded.contains(c)) remaining.add(c);
        return remaining;
    }

    /** Awards a criterion of this advancement; true if it was not awarded yet. */
    public boolean grantProgress(String criterion) {
        return advancement.criteria().contains(criterion) && awarded.add(criterion);
    }
}
