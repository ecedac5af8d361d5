/*
 * A world-generation structure that picks one of six templates at random and positions it around
 * the point given by f_226628_. It skips any spot where the corners of the footprint differ in
 * height by more than 12, or where the template would leave the level's vertical range. A template
 * that is found and fits becomes one FactoryPiece at the computed origin.
 */
package revival.spiderqueen;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public final class LegacyFactoryStructure extends Structure {
    public static final Codec<LegacyFactoryStructure> CODEC = m_226607_(LegacyFactoryStructure::new);
    /**
     * TEMPLATES and GROUND pair up by index; a new template needs a matching GROUND entry, or the
     * GROUND lookup for it throws.
     */
    public static final String[] TEMPLATES = {"factoryalpha", "factorybravo", "factorycharlie", "factorydelta", "factoryecho", "lairfoxtrot"};
    // Depth of each template's ground level below its top surface.
    public static final int[] GROUND = {15, 21, 0, 9, 10, 10};

    public LegacyFactoryStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    public StructureType<?> m_213658_() {
        return FactoryWorldgen.FACTORY.get();
    }

    @Override
    protected Optional<GenerationStub> m_214086_(GenerationContext context) {
        int selected = context.f_226626_().m_188503_(TEMPLATES.length);
        ResourceLocation id = new ResourceLocation("spiderqueenrevival", "factories/" + TEMPLATES[selected]);
        Optional<StructureTemplate> template = context.f_226625_().m_230407_(id);
        // A missing template yields no structure instead of an error.
        if (template.isEmpty()) return Optional.empty();

        Vec3i size = template.get().m_163801_();
        // Integer halving offsets the footprint; e.g. width 31 around x 8 gives x -7.
        int x = context.f_226628_().m_151390_() - size.m_123341_() / 2;
        int z = context.f_226628_().m_151393_() - size.m_123343_() / 2;
        int min = 999;
        int max = -999;
        // Sample the terrain height at the four corners of the template footprint.
        for (int dx : new int[] {0, size.m_123341_() - 1}) {
            for (int dz : new int[] {0, size.m_123343_() - 1}) {
                int y = context.f_226622_().m_223235_(x + dx, z + dz, Heightmap.Types.WORLD_SURFACE_WG, context.f_226629_(), context.f_226624_());
                min = Math.min(min, y);
                max = Math.max(max, y);
            }
        }
        // Corner heights of 70, 72, 78 and 83 give a spread of 13, so the spot is rejected.
        if (min < context.f_226622_().m_6337_() || max - min > 12) return Optional.empty();

        // Sinks the template so that its ground level meets the lowest corner; e.g. min 70 with
        // "factorybravo" (GROUND 21) gives origin y 49.
        BlockPos origin = new BlockPos(x, min - GROUND[selected], z);
        // At least two blocks must remain above m_141937_, and origin y plus the template height
        // must stay below m_151558_.
        if (origin.m_123342_() < context.f_226629_().m_141937_() + 2
            || origin.m_123342_() + size.m_123342_() >= context.f_226629_().m_151558_()) return Optional.empty();
        return Optional.of(new GenerationStub(origin, builder -> builder.m_142679_(new FactoryPiece(context.f_226625_(), id, origin))));
    }
}
