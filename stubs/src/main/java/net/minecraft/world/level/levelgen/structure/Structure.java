// Plain stand-in for the real net.minecraft.world.level.levelgen.structure.Structure.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class Structure {
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) { this.settings = settings; }

    // The codec builds the structure from its settings.
    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) { return new SettingsCodec<>(factory); } // simpleCodec

    public abstract StructureType<?> m_213658_(); // type

    protected abstract Optional<GenerationStub> m_214086_(GenerationContext context); // findGenerationPoint

    private record SettingsCodec<S extends Structure>(Function<StructureSettings, S> factory) implements Codec<S> {}

    // The biomes the structure may start in.
    public record StructureSettings(TagKey<Biome> biomes) {}

    /**
     * Only six fields are held, while the real context also carries registry access, the biome
     * source, the seed and a biome check.
     */
    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, StructureTemplateManager f_226625_,
                                    RandomSource f_226626_, ChunkPos f_226628_, LevelHeightAccessor f_226629_) {}

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {}
}
