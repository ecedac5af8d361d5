// Plain stand-in for the real net.minecraft.client.User.
package net.minecraft.client;

import java.util.UUID;

public class User {
    private final String name;
    private final UUID id;

    public User(String name, UUID id) { this.name = name; this.id = id; }
    public String m_92545_() { return name; } // getName
    public UUID id() { return id; }
}
