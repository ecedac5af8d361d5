// Plain stand-in for the real net.minecraft.world.entity.PlayerRideable.
package net.minecraft.world.entity;

public interface PlayerRideable {
}
