// Stand-in for net.minecraft.world.entity.player.Abilities: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Flying now. */
    public boolean f_35935_;
    /** Allowed to fly. */
    public boolean f_35936_;
    public boolean invulnerable;
    public boolean instabuild;
}
