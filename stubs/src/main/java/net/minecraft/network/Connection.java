// Plain stand-in for the real net.minecraft.network.Connection.
package net.minecraft.network;

public class Connection {
}
