// Stand-in for net.minecraft.network.protocol.Packet: only what the bossmod mod and the stand-in host call.
package net.minecraft.network.protocol;

public interface Packet<T> {}
