// Plain stand-in for the real net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * The real context also holds the resource manager and registry access.
 */
public record StructurePieceSerializationContext(StructureTemplateManager f_226956_) { // structureTemplateManager
    public static StructurePieceSerializationContext m_192770_(ServerLevel level) { return new StructurePieceSerializationContext(level.m_215082_()); } // fromLevel
}
