// Plain stand-in for the real net.minecraft.core.particles.SimpleParticleType.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
    private final String name;

    /**
     * Built from a name; Minecraft's takes a boolean flag instead.
     */
    public SimpleParticleType(String name) { this.name = name; }
    @Override public String toString() { return "minecraft:" + name; }
}
