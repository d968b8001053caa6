// Stand-in for net.minecraftforge.api.distmarker.Dist: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.api.distmarker;

/** The two physical sides a game can run as. */
public enum Dist {
    CLIENT, DEDICATED_SERVER;

}
