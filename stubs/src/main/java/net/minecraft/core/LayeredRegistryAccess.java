// Plain stand-in for the real net.minecraft.core.LayeredRegistryAccess.
package net.minecraft.core;

public class LayeredRegistryAccess<T> {
}
