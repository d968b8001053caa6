// Stand-in for net.minecraft.advancements.Advancement: only what the bossmod mod and the stand-in host call.
package net.minecraft.advancements;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

/** An advancement read from its JSON: its criteria and the groups of them that must be met (one from each group). */
public record Advancement(ResourceLocation id, List<String> criteria, List<List<String>> requirements) {
    public ResourceLocation getId() { return id; }
}
