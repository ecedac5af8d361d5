// Plain stand-in for the real net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("happy_villager"); // HAPPY_VILLAGER
    public static final SimpleParticleType f_123750_ = new SimpleParticleType("heart"); // HEART
    public static final SimpleParticleType f_123754_ = new SimpleParticleType("crit"); // CRIT
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal"); // PORTAL
}
