// Plain stand-in for the real net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

/**
 * Declares only five methods; the game's interface also has nextLong, nextGaussian and fork.
 */
public interface RandomSource {
    static RandomSource m_216335_(long seed) { return new JavaRandom(seed); } // create(seed): java.util.Random's sequence
    static RandomSource m_216327_() { return new JavaRandom(new Random().nextLong()); } // create
    void m_188584_(long seed); // setSeed
    int m_188503_(int bound); // nextInt
    boolean m_188499_(); // nextBoolean
    float m_188501_(); // nextFloat
    double m_188500_(); // nextDouble

    final class JavaRandom implements RandomSource {
        private final Random random;

        JavaRandom(long seed) { random = new Random(seed); }
        @Override public void m_188584_(long seed) { random.setSeed(seed); }
        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public boolean m_188499_() { return random.nextBoolean(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public double m_188500_() { return random.nextDouble(); }
    }
}
