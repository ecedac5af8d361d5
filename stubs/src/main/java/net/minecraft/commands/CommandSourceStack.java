// Plain stand-in for the real net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

// Who runs a command (the server, or an entity), and in which level.
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final boolean silent;
    private final Entity entity;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, boolean silent) { this(server, level, silent, null); }
    public CommandSourceStack(MinecraftServer server, ServerLevel level, boolean silent, Entity entity) { this.server = server; this.level = level; this.silent = silent; this.entity = entity; }
    public ServerLevel m_81372_() { return level; } // getLevel
    public Entity m_81373_() { return entity; } // getEntity
    public CommandSourceStack m_81327_(ServerLevel level) { return new CommandSourceStack(server, level, silent, entity); } // withLevel
    public CommandSourceStack m_81324_() { return new CommandSourceStack(server, level, true, entity); } // withSuppressedOutput
}
