// Plain stand-in for the real net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraftforge.registries.ForgeRegistries;

// Blocks at positions relative to the template's corner, read from the structure NBT format.
public class StructureTemplate {
    private final List<StructureBlockInfo> blocks = new ArrayList<>();
    private Vec3i size = new Vec3i(0, 0, 0);

    public Vec3i m_163801_() { return size; } // getSize

    public BoundingBox boundingBox(BlockPos pos) {
        return new BoundingBox(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
            pos.m_123341_() + size.m_123341_() - 1, pos.m_123342_() + size.m_123342_() - 1, pos.m_123343_() + size.m_123343_() - 1);
    }

    // Every block of the given kind, at its position when the template's corner is at offset.
    public List<StructureBlockInfo> m_74603_(BlockPos offset, StructurePlaceSettings settings, Block block) { // filterBlocks
        // The settings are ignored, while the real method places positions by their rotation,
        // mirror and palette.
        List<StructureBlockInfo> found = new ArrayList<>();
        for (StructureBlockInfo info : blocks) if (info.state().m_60713_(block)) found.add(info.at(offset));
        return found;
    }

    // Runs each block through the processors and sets the ones left inside the settings' box.
    public boolean placeInWorld(ServerLevelAccessor level, BlockPos pos, StructurePlaceSettings settings, RandomSource random, int flags) {
        if (blocks.isEmpty()) return false;
        for (StructureBlockInfo local : blocks) {
            StructureBlockInfo info = local.at(pos);
            for (StructureProcessor processor : settings.processors()) if (info != null) info = processor.process(info);
            if (info == null || settings.boundingBox() != null && !settings.boundingBox().isInside(info.pos())) continue;
            // Only the state is set: the block's nbt never reaches a block entity, and
            // waterlogging, shape updates and entities are skipped, unlike the real method.
            level.m_7731_(info.pos(), info.state(), flags);
        }
        return true;
    }

    public void load(CompoundTag tag) {
        ListTag sizeTag = tag.m_128437_("size", 3);
        size = new Vec3i(sizeTag.getInt(0), sizeTag.getInt(1), sizeTag.getInt(2));
        // Only one palette is kept (the first of palettes), while the real class keeps every
        // palette and picks one per placement.
        ListTag paletteTag = tag.m_128441_("palette") ? tag.m_128437_("palette", 10) : (ListTag) tag.m_128437_("palettes", 9).get(0);
        List<BlockState> palette = new ArrayList<>();
        for (int i = 0; i < paletteTag.size(); i++) palette.add(readState(paletteTag.m_128728_(i)));
        ListTag blockTags = tag.m_128437_("blocks", 10);
        blocks.clear();
        for (int i = 0; i < blockTags.size(); i++) {
            CompoundTag b = blockTags.m_128728_(i);
            ListTag p = b.m_128437_("pos", 3);
            blocks.add(new StructureBlockInfo(new BlockPos(p.getInt(0), p.getInt(1), p.getInt(2)), palette.get(b.m_128451_("state")),
                b.m_128441_("nbt") ? b.m_128469_("nbt") : null));
        }
    }

    private static BlockState readState(CompoundTag tag) {
        BlockState air = Blocks.f_50016_.m_49966_(); // also makes sure the vanilla blocks are registered
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.m_128461_("Name")));
        if (block == null) return air;
        BlockState state = block.m_49966_();
        CompoundTag properties = tag.m_128469_("Properties");
        for (String name : properties.getAllKeys()) {
            Property<?> property = block.getStateDefinition().getProperty(name);
            if (property != null) state = withValue(state, property, properties.m_128461_(name));
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
        return property.getValue(value).map(v -> state.m_61124_(property, v)).orElse(state);
    }

    public record StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) {
        StructureBlockInfo at(BlockPos offset) { return new StructureBlockInfo(offset.m_7918_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), state, nbt); }
    }
}
