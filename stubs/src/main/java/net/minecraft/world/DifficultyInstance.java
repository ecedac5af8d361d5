// Plain stand-in for the real net.minecraft.world.DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effective;

    // The effective difficulty grows with the days played, the time spent in the chunk and the moon.
    public DifficultyInstance(Difficulty base, long dayTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        if (base == Difficulty.PEACEFUL) { effective = 0; return; }
        float days = Math.max(0, Math.min(1, (dayTime - 72000.0F) / 1440000.0F)) * 0.25F;
        float local = Math.max(0, Math.min(1, chunkInhabitedTime / 3600000.0F)) * (base == Difficulty.HARD ? 1.0F : 0.75F);
        local += Math.max(0, Math.min(days, moonBrightness * 0.25F));
        if (base == Difficulty.EASY) local *= 0.5F;
        effective = base.m_19028_() * (0.75F + days + local);
    }
    public Difficulty m_19048_() { return base; } // getDifficulty
    public float m_19056_() { return effective; } // getEffectiveDifficulty
}
