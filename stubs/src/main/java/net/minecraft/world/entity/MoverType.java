// Stand-in for net.minecraft.world.entity.MoverType: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity;

public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
