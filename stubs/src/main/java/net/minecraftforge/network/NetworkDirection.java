// Stand-in for net.minecraftforge.network.NetworkDirection: only what the bossmod mod and the stand-in host call.
package net.minecraftforge.network;

/** Which way a message travels. */
public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
