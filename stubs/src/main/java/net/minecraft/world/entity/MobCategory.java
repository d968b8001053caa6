// Stand-in for net.minecraft.world.entity.MobCategory: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, AMBIENT, AXOLOTLS, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT, MISC }
