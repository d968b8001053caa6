// Stand-in for net.minecraft.world.damagesource.DamageType: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.TagKey;

/** A kind of damage by its message id, with the tags it carries. */
public record DamageType(String msgId, Set<TagKey<DamageType>> tags) {}
