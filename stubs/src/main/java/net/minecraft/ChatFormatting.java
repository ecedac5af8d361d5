// Plain stand-in for the real net.minecraft.ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA, GRAY, DARK_GRAY, YELLOW
}
