// Stand-in for net.minecraft.world.entity.Pose: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity;

public enum Pose { STANDING, FALL_FLYING, SLEEPING, SWIMMING, SPIN_ATTACK, CROUCHING, DYING }
