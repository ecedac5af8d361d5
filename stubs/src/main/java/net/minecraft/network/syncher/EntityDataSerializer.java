// Plain stand-in for the real net.minecraft.network.syncher.EntityDataSerializer.
package net.minecraft.network.syncher;

// The kind of a synced value; values pass between the in-process server and client as they are.
public interface EntityDataSerializer<T> {}
