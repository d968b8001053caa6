// Stand-in for net.minecraft.client.multiplayer.ClientLevel: only what the bossmod mod and the stand-in host call.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's copy of the world: here it holds the client's player entities. */
public class ClientLevel extends Level {
    public ClientLevel() { super(true); }
}
