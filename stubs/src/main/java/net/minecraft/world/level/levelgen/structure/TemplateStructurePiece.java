// Plain stand-in for the real net.minecraft.world.level.levelgen.structure.TemplateStructurePiece.
package net.minecraft.world.level.levelgen.structure;

import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class TemplateStructurePiece extends StructurePiece {
    protected final String templateName;
    protected StructureTemplate template;
    protected StructurePlaceSettings placeSettings;
    protected BlockPos templatePosition;

    public TemplateStructurePiece(StructurePieceType type, int genDepth, StructureTemplateManager manager, ResourceLocation location,
                                  String templateName, StructurePlaceSettings settings, BlockPos pos) {
        // The box comes from the template size alone, while the real constructor also turns it by
        // the settings' rotation and mirror.
        super(type, genDepth, manager.getOrCreate(location).boundingBox(pos));
        this.templateName = templateName;
        this.template = manager.getOrCreate(location);
        this.placeSettings = settings;
        this.templatePosition = pos;
    }

    public TemplateStructurePiece(StructurePieceType type, CompoundTag tag, StructureTemplateManager manager, Function<ResourceLocation, StructurePlaceSettings> settings) {
        // The saved box is kept as read, while the real constructor recomputes it from the
        // template and settings.
        super(type, tag);
        this.templateName = tag.m_128461_("Template");
        this.templatePosition = new BlockPos(tag.m_128451_("TPX"), tag.m_128451_("TPY"), tag.m_128451_("TPZ"));
        ResourceLocation location = new ResourceLocation(templateName);
        this.template = manager.getOrCreate(location);
        this.placeSettings = settings.apply(location);
    }

    @Override
    protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag) {
        tag.m_128359_("Template", templateName);
        tag.m_128405_("TPX", templatePosition.m_123341_());
        tag.m_128405_("TPY", templatePosition.m_123342_());
        tag.m_128405_("TPZ", templatePosition.m_123343_());
    }

    // Places the template clipped to the box, then hands each DATA structure block inside the box to handleDataMarker.
    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {
        placeSettings.setBoundingBox(box);
        boundingBox = template.boundingBox(templatePosition);
        if (!template.placeInWorld(level, templatePosition, placeSettings, random, 2)) return;
        // Jigsaw blocks stay as placed, unlike the real method, which swaps them for their final
        // state.
        for (StructureTemplate.StructureBlockInfo info : template.m_74603_(templatePosition, placeSettings, Blocks.f_50677_)) {
            if (info.nbt() != null && "DATA".equals(info.nbt().m_128461_("mode")) && box.isInside(info.pos()))
                m_213704_(info.nbt().m_128461_("metadata"), info.pos(), level, random, box);
        }
    }

    protected abstract void m_213704_(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box); // handleDataMarker

    public StructureTemplate m_226911_() { return template; } // template
    public BlockPos m_226912_() { return templatePosition; } // templatePosition
}
