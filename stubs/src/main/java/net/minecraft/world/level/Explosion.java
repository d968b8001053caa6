// Stand-in for net.minecraft.world.level.Explosion: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.level;

/** One explosion. */
public class Explosion {
}
