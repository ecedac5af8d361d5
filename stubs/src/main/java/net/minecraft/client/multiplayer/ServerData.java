// Plain stand-in for the real net.minecraft.client.multiplayer.ServerData.
package net.minecraft.client.multiplayer;

// A server entry: its name (its address and whether it was found on the LAN are not kept).
public class ServerData {
    public final String name;

    public ServerData(String name, String ip, boolean lan) { this.name = name; }
}
