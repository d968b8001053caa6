// Stand-in for net.minecraft.world.InteractionHand: only what the bossmod mod and the stand-in host call.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
