// Plain stand-in for the real net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

// Who runs a command, and in which level.
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final boolean silent;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, boolean silent) { this.server = server; this.level = level; this.silent = silent; }
    public ServerLevel m_81372_() { return level; } // getLevel
    public CommandSourceStack m_81327_(ServerLevel level) { return new CommandSourceStack(server, level, silent); } // withLevel
    public CommandSourceStack m_81324_() { return new CommandSourceStack(server, level, true); } // withSuppressedOutput
}
