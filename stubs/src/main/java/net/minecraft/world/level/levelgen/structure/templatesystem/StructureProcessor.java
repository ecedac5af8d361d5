// Plain stand-in for the real net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class StructureProcessor {
    // Returns the block to place instead, or null to leave the spot as it is.
    public abstract StructureTemplate.StructureBlockInfo process(StructureTemplate.StructureBlockInfo info);
}
