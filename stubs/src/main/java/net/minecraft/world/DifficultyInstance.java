// Stand-in for net.minecraft.world.DifficultyInstance: only what the bossmod mod and the stand-in host call.
package net.minecraft.world;

/** The local difficulty a spawn sees: the host uses normal difficulty, 1.5. */
public class DifficultyInstance {
    public DifficultyInstance(float effectiveDifficulty) { }

}
