// Plain stand-in for the real net.minecraft.client.multiplayer.ServerData.
package net.minecraft.client.multiplayer;

// A server entry: its name, its address and whether it was found on the LAN.
public class ServerData {
    public final String name, ip;
    public final boolean lan;

    public ServerData(String name, String ip, boolean lan) { this.name = name; this.ip = ip; this.lan = lan; }
}
