/*
 * Places the factory template as a structure piece and turns its data markers into mobs. One
 * constructor is used for fresh generation and the other rebuilds the piece from a saved tag, and
 * both use the same placement settings. Each marker block becomes air. "human" spawns guards,
 * "prisoner" usually spawns a captive, and "queen" spawns the enemy queen.
 */
package revival.spiderqueen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public final class FactoryPiece extends TemplateStructurePiece {
    /**
     * Entities saved in the template are ignored, and structure blocks are skipped during
     * placement.
     */
    private static StructurePlaceSettings settings() {
        return new StructurePlaceSettings().m_74392_(true)
            .m_74383_(BlockIgnoreProcessor.f_74046_);
    }

    public FactoryPiece(StructureTemplateManager manager, ResourceLocation id, BlockPos pos) {
        super(FactoryWorldgen.PIECE.get(), 0, manager, id, id.toString(), settings(), pos);
    }

    public FactoryPiece(StructureTemplateManager manager, CompoundTag tag) {
        // The saved id passed to the lambda is not used; a reloaded piece gets the same settings
        // as a freshly generated one.
        super(FactoryWorldgen.PIECE.get(), tag, manager, id -> settings());
    }

    @Override
    protected void m_213704_(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box) {
        spawnMarker(marker, pos, level, random);
    }

    public static void spawnMarker(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random) {
        // Flag 2 sends the change to clients. The marker is cleared before anything spawns, so the
        // mob is not standing in the marker block.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        if (marker.equals("human")) {
            ArrayList<EntityType<? extends Farmer>> types = new ArrayList<>();
            types.add(ModContent.FARMER.get());
            CreatureContent.HUMANS.values().forEach(e -> types.add(e.get()));
            // Spawns one to three guards. Each one is picked uniformly from the plain farmer and
            // every registered human type.
            for (int n = 1 + random.m_188503_(3); n > 0; n--) {
                Farmer guard = types.get(random.m_188503_(types.size())).m_20615_(level.m_6018_());
                guard.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
                // Marked persistent so the spawned mobs stay when no player is near.
                guard.m_21530_();
                level.m_7967_(guard);
            }
        } else if (marker.equals("prisoner") && random.m_188501_() < 0.85F) {
            Mob prisoner;
            if (random.m_188503_(4) == 0) {
                LegacyInsect bee = ModContent.INSECTS.get(InsectKind.GATHERER_BEE).get().m_20615_(level.m_6018_());
                bee.getPersistentData().m_128379_("Prisoner", true);
                bee.m_21557_(true);
                prisoner = bee;
            } else {
                String kind = List.of("zombie", "skeleton", "creeper").get(random.m_188503_(3));
                CompanionMob friend = CreatureContent.COMPANIONS.get(kind).get().m_20615_(level.m_6018_());
                friend.setImprisoned(true);
                prisoner = friend;
            }
            prisoner.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            prisoner.m_21530_();
            level.m_7967_(prisoner);
        } else if (marker.equals("queen")) {
            EnemyQueen queen = ModContent.ENEMY_QUEEN.get().m_20615_(level.m_6018_());
            queen.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            queen.m_21530_();
            level.m_7967_(queen);
        }
    }
}
