// Stand-in for net.minecraft.server.PlayerAdvancements: only what the bossmod mod and the stand-in host call.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;

/** One player's progress, per advancement. */
public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();

    public AdvancementProgress m_135996_(Advancement advancement) {
        return progress.computeIfAbsent(advancement, AdvancementProgress::new);
    }

    public boolean m_135988_(Advancement advancement, String criterion) {
        return m_135996_(advancement).grantProgress(criterion);
    }

    public List<ResourceLocation> doneIds() {
        return progress.entrySet().stream().filter(e -> e.getValue().m_8193_()).map(e -> e.getKey().getId()).toList();
    }
}
