// Stand-in for net.minecraft.util.RandomSource: only what the bossmod mod and the stand-in host call.
package net.minecraft.util;

import java.util.Random;

/** A source of random numbers, wrapping java.util.Random. */
public class RandomSource {
    /** Seeds every RandomSource made by create(); seedAll resets it for a repeatable run. */
    private static Random master = new Random();

    private final Random random;

    private RandomSource(long seed) { this.random = new Random(seed); }

    /** A new source seeded from the master random. */
    public static RandomSource create() {
        long seed;
        synchronized (RandomSource.class) { seed = master.nextLong(); }
        return new RandomSource(seed);
    }

    /** Resets the master random: sources created after this are repeatable. */
    public static synchronized void seedAll(long seed) { master = new Random(seed); }

    /** nextBoolean */
    public boolean m_188499_() { return random.nextBoolean(); }

    /** nextDouble in [0,1) */
    public double m_188500_() { return random.nextDouble(); }

    /** nextFloat in [0,1) */
    public float m_188501_() { return random.nextFloat(); }

    /** nextInt in [0,bound) */
    public int m_188503_(int bound) { return random.nextInt(bound); }

    public long nextLong() { return random.nextLong(); }
}
