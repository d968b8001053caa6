// Stand-in for net.minecraft.world.entity.SpawnGroupData: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity;

public interface SpawnGroupData {}
