// Plain stand-in for the real net.minecraft.client.multiplayer.resolver.ServerAddress.
package net.minecraft.client.multiplayer.resolver;

// A host and a port; the port is 25565 unless given.
public record ServerAddress(String host, int port) {
    public static ServerAddress m_171864_(String text) { // parseString
        int colon = text.lastIndexOf(':');
        if (colon < 0 || text.indexOf(':') != colon) return new ServerAddress(text, 25565);
        try { return new ServerAddress(text.substring(0, colon), Integer.parseInt(text.substring(colon + 1))); }
        catch (NumberFormatException e) { return new ServerAddress(text, 25565); }
    }

    @Override public String toString() { return host + ":" + port; }
}
