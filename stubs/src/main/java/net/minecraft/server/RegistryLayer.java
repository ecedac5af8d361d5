// Plain stand-in for the real net.minecraft.server.RegistryLayer.
package net.minecraft.server;

public enum RegistryLayer {} // its layers are not needed
