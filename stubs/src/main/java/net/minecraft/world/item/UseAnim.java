// Plain stand-in for the real net.minecraft.world.item.UseAnim.
package net.minecraft.world.item;

public enum UseAnim { NONE, EAT, DRINK }
