// Plain stand-in for the real net.minecraft.world.entity.PlayerRideableJumping.
package net.minecraft.world.entity;

public interface PlayerRideableJumping extends PlayerRideable {
    void m_7888_(int power); // onPlayerJump
    boolean m_7132_(); // canJump
    void m_7199_(int power); // handleStartJump
    void m_8012_(); // handleStopJump
}
