// Plain stand-in for the real net.minecraft.world.entity.MoverType.
package net.minecraft.world.entity;

public enum MoverType {
    SELF, PLAYER, PISTON
}
