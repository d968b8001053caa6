// Stand-in for net.minecraft.tags.TagKey: only what the bossmod mod and the stand-in host call.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {}
