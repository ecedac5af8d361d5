// Plain stand-in for the real net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * No rotation, mirror, pivot or integrity is held, unlike the real settings.
 */
public class StructurePlaceSettings {
    private final List<StructureProcessor> processors = new ArrayList<>();
    private BoundingBox boundingBox;

    public StructurePlaceSettings m_74392_(boolean ignore) { return this; } // setIgnoreEntities; templates here hold no entities
    public StructurePlaceSettings m_74383_(StructureProcessor processor) { processors.add(processor); return this; } // addProcessor
    public StructurePlaceSettings setBoundingBox(BoundingBox box) { boundingBox = box; return this; }

    public List<StructureProcessor> processors() { return processors; }
    public BoundingBox boundingBox() { return boundingBox; }
}
