// Plain stand-in for the real net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

// Who runs a command (the server, or an entity), and in which level.
public class CommandSourceStack {
    private final ServerLevel level;
    private final Entity entity;

    public CommandSourceStack(ServerLevel level, Entity entity) { this.level = level; this.entity = entity; }
    public ServerLevel m_81372_() { return level; } // getLevel
    public Entity m_81373_() { return entity; } // getEntity
    public CommandSourceStack m_81327_(ServerLevel level) { return new CommandSourceStack(level, entity); } // withLevel
    public CommandSourceStack m_81324_() { return this; } // withSuppressedOutput: commands here send their source no output
}
