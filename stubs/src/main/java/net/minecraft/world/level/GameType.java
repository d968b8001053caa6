// Stand-in for net.minecraft.world.level.GameType: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.level;

public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
